/*
 * Starts the registry on a random port and checks that its /eureka/apps endpoint answers 2xx with
 * a body containing "applications". This does not need any client to have registered.
 */
package com.valdanix.hs.eureka;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class HsEurekaApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void registryAnswersWithItsApplicationList() {
        // TestRestTemplate resolves the relative path against the random port chosen at startup.
        ResponseEntity<String> apps = rest.getForEntity("/eureka/apps", String.class);
        assertThat(apps.getStatusCode().is2xxSuccessful()).isTrue();
        assertThat(apps.getBody()).contains("applications");
    }
}
