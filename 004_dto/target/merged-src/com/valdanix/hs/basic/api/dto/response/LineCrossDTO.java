package com.valdanix.hs.basic.api.dto.response;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LineCrossDTO {

    @ApiModelProperty("管段编号")
    private String code;

    @ApiModelProperty("管道类别")
    private String netType;

    @ApiModelProperty("管道长度")
    private String lineLength;

    @ApiModelProperty("起点埋深")
    private String startDeep;

    @ApiModelProperty("地面高程")
    @TableField("z")
    private String z;

    @ApiModelProperty("管底标高")
    private String startZ;

    @ApiModelProperty("规格")
    private String ds;

    @ApiModelProperty("材质")
    private String lineTexture;

    @ApiModelProperty("截面起点到交点距离")
    private Double distance;

}
