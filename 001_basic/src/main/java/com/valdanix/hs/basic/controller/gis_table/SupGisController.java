/*
 * Exposes two GET endpoints under /supGis that return lists of name/value pairs for 3D GIS
 * features. Each handler passes its one query parameter to an injected service and returns that
 * service's Result as it is, with no Result.success wrapping of its own.
 */
package com.valdanix.hs.basic.controller.gis_table;

import com.valdanix.hs.basic.api.dto.response.NameValueDTO;
import com.valdanix.hs.basic.service.gis_table.WyLine3dService;
import com.valdanix.hs.basic.service.gis_table.WyPoint3dService;
import com.valdanix.hs.common.api.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取gis相关信息
 *
 */
@RestController
@RequestMapping("/supGis")
@Api(tags = "gis信息")
public class SupGisController {

	@Resource
	private WyPoint3dService wyPoint3dService;
	@Resource
	private WyLine3dService wyLine3dService;

	/**
	 * netType is bound from the query string and is optional. A request without it passes null to
	 * the service. The documented values are WS and YS.
	 */
	@GetMapping("getLineSmidList")
	@ApiOperation("获取管段三维主键")
	@ApiImplicitParams({@ApiImplicitParam(name = "netType", value = "WS / YS")})
	public Result<List<NameValueDTO>> getLineSmidList(String netType) {
		return wyLine3dService.getLineSmidList(netType);
	}

	@GetMapping("getPointSmidList")
	@ApiOperation("获取附属点三维主键")
	@ApiImplicitParams({@ApiImplicitParam(name = "type", value = "1:窨井 2：篦子")})
	public Result<List<NameValueDTO>> getPointSmidList(Integer type) {
		return wyPoint3dService.getPointSmidList(type);
	}
}
