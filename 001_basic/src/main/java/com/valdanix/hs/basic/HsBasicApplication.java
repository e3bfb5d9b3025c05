/*
 * Starts the service as a Spring Boot application that registers with Eureka. Beans come from this
 * package and a second shared package, Feign clients from that package's api subpackage, and
 * MyBatis mappers from dao.mapper.
 */
package com.valdanix.hs.basic;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 排水管网基础服务
 */
@SpringBootApplication(scanBasePackages = {"com.valdanix.hs.basic", "com.valdanix.hs.supermap"})
@EnableEurekaClient
@EnableFeignClients(basePackages = "com.valdanix.hs.supermap.api")
@MapperScan("com.valdanix.hs.basic.dao.mapper")
public class HsBasicApplication {
    public static void main(String[] args) {
        SpringApplication.run(HsBasicApplication.class, args);
    }
}
