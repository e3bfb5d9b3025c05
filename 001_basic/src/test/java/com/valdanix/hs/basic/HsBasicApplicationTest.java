/*
 * Boots the full Spring context under the test profile and checks that the back end reaches its
 * database and Redis and exposes REST controllers.
 */
package com.valdanix.hs.basic;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.web.bind.annotation.RestController;

// same context as ApiTest: a second context would repoint MyBatis-Plus's static table cache (used by saveBatch) at its own pool
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
class HsBasicApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void backEndStartsAgainstMariaDbAndRedis() {
        // SELECT 1 proves a live JDBC connection. The set-then-get on a fixed key proves that
        // Redis takes both writes and reads; a second run simply overwrites the key.
        assertThat(jdbcTemplate.queryForObject("SELECT 1", Integer.class)).isEqualTo(1);
        redis.opsForValue().set("hs:ci:ping", "pong");
        assertThat(redis.opsForValue().get("hs:ci:ping")).isEqualTo("pong");
        // At least one bean annotated RestController shows that the web layer was scanned into the
        // context.
        assertThat(context.getBeanNamesForAnnotation(RestController.class)).isNotEmpty();
    }
}
