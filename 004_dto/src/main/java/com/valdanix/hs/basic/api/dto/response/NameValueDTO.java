/*
 * A general name and value tree node with an optional id, device id, code and child nodes; the two
 * constructors cover the id-name and id-name-value cases.
 */
package com.valdanix.hs.basic.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
public class NameValueDTO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "设备id")
    private Integer lid;

    @ApiModelProperty(value = "编号")
    private String code;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "值")
    private String value;

    /**
     * childs stays null unless set, so code that walks the tree must check for null.
     */
    @ApiModelProperty(value = "子项")
    private List<NameValueDTO> childs;

    public NameValueDTO(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public NameValueDTO(Integer id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
