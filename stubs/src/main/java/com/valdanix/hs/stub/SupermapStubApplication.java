/*
 * Keeps added points, lines and regions in memory, one ordered map per layer number. Ids come from
 * one counter shared by all layers, and each feature gets its id set before it is stored. A
 * deleted id is not handed out again, and all features vanish on restart. Update and delete fail
 * for a null or unknown id.
 */
package com.valdanix.hs.stub;

import com.valdanix.hs.common.api.Result;
import com.valdanix.hs.supermap.dto.GisLine2D;
import com.valdanix.hs.supermap.dto.GisPoint2D;
import com.valdanix.hs.supermap.dto.GisRegion2D;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * STAND-IN for the GIS service fy-supermap-business (a SuperMap iServer front that cannot be had
 * here). It takes the nine /feign/{point,line,region}/{add,update,delete} POSTs of PointApi, LineApi
 * and RegionApi, keeps the features of each layer (xuhao) in memory and answers a Result: code 1
 * and the feature id on success, code 0 when the feature is unknown. GET /layers/{xuhao} lists a
 * layer so a run can see what the back end sent.
 */
@SpringBootApplication
@RestController
public class SupermapStubApplication {

    private final Map<Integer, Map<Integer, Object>> layers = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public static void main(String[] args) {
        SpringApplication.run(SupermapStubApplication.class, args);
    }

    private Map<Integer, Object> layer(Integer xuhao) {
        return layers.computeIfAbsent(xuhao, k -> new ConcurrentSkipListMap<>());
    }

    private Result<Integer> add(Integer xuhao, Object feature, Consumer<Integer> setId) {
        int id = ids.incrementAndGet();
        setId.accept(id);
        layer(xuhao).put(id, feature);
        return Result.success(id);
    }

    private Result<Integer> update(Integer xuhao, Integer id, Object feature) {
        if (id == null || !layer(xuhao).containsKey(id)) {
            return Result.fail("要素不存在");
        }
        layer(xuhao).put(id, feature);
        return Result.success(id);
    }

    private Result<Integer> delete(Integer xuhao, Integer id) {
        if (id == null || layer(xuhao).remove(id) == null) {
            return Result.fail("要素不存在");
        }
        return Result.success(id);
    }

    @PostMapping("/feign/point/addPoint")
    public Result<Integer> addPoint(@RequestBody GisPoint2D point) {
        return add(point.getXuhao(), point, point::setId);
    }

    @PostMapping("/feign/point/updatePoint")
    public Result<Integer> updatePoint(@RequestBody GisPoint2D point) {
        return update(point.getXuhao(), point.getId(), point);
    }

    @PostMapping("/feign/point/deletePoint")
    public Result<Integer> deletePoint(@RequestBody GisPoint2D point) {
        return delete(point.getXuhao(), point.getId());
    }

    @PostMapping("/feign/line/addLine")
    public Result<Integer> addLine(@RequestBody GisLine2D line) {
        return add(line.getXuhao(), line, line::setId);
    }

    @PostMapping("/feign/line/updateLine")
    public Result<Integer> updateLine(@RequestBody GisLine2D line) {
        return update(line.getXuhao(), line.getId(), line);
    }

    @PostMapping("/feign/line/deleteLine")
    public Result<Integer> deleteLine(@RequestBody GisLine2D line) {
        return delete(line.getXuhao(), line.getId());
    }

    @PostMapping("/feign/region/addRegion")
    public Result<Integer> addRegion(@RequestBody GisRegion2D region) {
        return add(region.getXuhao(), region, region::setId);
    }

    @PostMapping("/feign/region/updateRegion")
    public Result<Integer> updateRegion(@RequestBody GisRegion2D region) {
        return update(region.getXuhao(), region.getId(), region);
    }

    @PostMapping("/feign/region/deleteRegion")
    public Result<Integer> deleteRegion(@RequestBody GisRegion2D region) {
        return delete(region.getXuhao(), region.getId());
    }

    @GetMapping("/layers/{xuhao}")
    public List<Object> list(@PathVariable Integer xuhao) {
        return new ArrayList<>(layer(xuhao).values());
    }
}
