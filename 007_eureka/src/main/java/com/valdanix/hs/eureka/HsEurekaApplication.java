/*
 * Starts a Spring Boot application that hosts a Eureka service registry, and is also marked as a
 * Eureka client.
 */
package com.valdanix.hs.eureka;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.netflix.eureka.server.EnableEurekaServer;

/**
 * 启动Eureka
 *@EnableEurekaServer写在启动类上
 */
@EnableEurekaServer
@SpringBootApplication
@EnableEurekaClient
public class HsEurekaApplication {
    public static void main(String[] args) {
        // Spring Boot reads the annotations on this class to build the context and start the
        // server.
        SpringApplication.run(HsEurekaApplication.class, args);
    }
}
