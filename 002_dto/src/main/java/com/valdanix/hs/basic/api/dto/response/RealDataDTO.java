/*
 * Holds one timed water-level reading with text levels; Lombok @Data generates its accessors.
 */
package com.valdanix.hs.basic.api.dto.response;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class RealDataDTO {

    private Long id;

    /** 数据时间 */
    private LocalDateTime dataTime;
    /** 水位 */
    private String level;

    private String absLevel;

    private String huangLevel;
}
