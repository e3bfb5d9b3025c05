/*
 * EasyExcel listener that imports point rows into the point table, buffering them and flushing
 * every five rows through saveData, with a final flush in doAfterAllAnalysed. saveData rejects
 * rows whose code is already stored or that lack a code, X, Y or Z. It then fills a reused DTO
 * with the copied fields, the node property and a coordinate object, saves it through the point
 * service, and counts each row as a success or a failure.
 */
package com.valdanix.hs.basic.listener;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.request.PointExcelDetailDTO;
import com.valdanix.hs.basic.api.dto.response.HsPointDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.supermap.dto.GisPoint2D;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 点导入数据解析监听器
 *
 */
public class PointImportListener extends AnalysisEventListener<PointExcelDetailDTO> {

    private static final Logger log = LoggerFactory.getLogger(PointImportListener.class);

    /**
     * 每隔5条存储数据库，然后清理list
     */
    private static final int BATCH_COUNT = 5;
    /**
     * Row buffer, cleared after each five-row flush but not after the final one.
     */
    List<PointExcelDetailDTO> list = new ArrayList<>();

    private HsPointService hsPointService;
    /**
     * Totals for the whole import; they are final only after doAfterAllAnalysed has flushed the
     * last rows.
     */
    private int success;
    private int fail;

    public PointImportListener(HsPointService hsPointService) {
        this.hsPointService = hsPointService;
    }

    /**
     * 这个每一条数据解析都会来调用
     *
     * @param data
     *            one row value. Is is same as {@link AnalysisContext#readRowHolder()}
     */
    @Override
    public void invoke(PointExcelDetailDTO data, AnalysisContext context) {
        log.info("解析到一条数据:{}", JSON.toJSONString(data));
        list.add(data);
        // 达到BATCH_COUNT了，需要去存储一次数据库
        if (list.size() >= BATCH_COUNT) {
            saveData();
            // 存储完成清理 list
            list.clear();
        }
    }

    /**
     * 所有数据解析完成了 都会来调用
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // 这里也要保存数据，确保最后遗留的数据也存储到数据库
        saveData();
        log.info("所有数据解析完成！");
    }

    /**
     * 存储数据库
     */
    private void saveData() {
        log.info("{}条数据，开始存储数据库！", list.size());
        // Shared across the batch: fields copied from a row replace the previous row's, and the
        // node property and point are set anew for each row.
        HsPointDetailDTO hsPointDetailDTO = new HsPointDetailDTO();
        for (PointExcelDetailDTO detailDTO : list) {
            // Only a non-empty code is looked up; an existing code fails the row before the
            // required-field check.
            if (StrUtil.isNotEmpty(detailDTO.getCode())) {
                HsPoint one = hsPointService.getOne(
                    new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode, detailDTO.getCode()));
                // 编码已存在
                if (null != one) {
                    fail = fail + 1;
                    continue;
                }
            }
            // Z is required as well as X and Y, and all three are parsed and stored on the point
            // object below.
            if (StrUtil.isEmpty(detailDTO.getCode()) || StrUtil.isEmpty(detailDTO.getX())
                || StrUtil.isEmpty(detailDTO.getY()) || StrUtil.isEmpty(detailDTO.getZ())) {
                fail = fail + 1;
                continue;
            }
            BeanUtils.copyProperties(detailDTO, hsPointDetailDTO);
            // 节点性质 is read into pointType
            hsPointDetailDTO.setNodeProperty(detailDTO.getPointType());
            GisPoint2D gisPoint2D = new GisPoint2D();
            // A non-numeric coordinate throws NumberFormatException, which leaves saveData and
            // skips the remaining rows of that batch.
            gisPoint2D.setX(Double.parseDouble(detailDTO.getX()));
            gisPoint2D.setY(Double.parseDouble(detailDTO.getY()));
            gisPoint2D.setZ(Double.parseDouble(detailDTO.getZ()));
            hsPointDetailDTO.setHsPoint(gisPoint2D);
            // 保存数据
            hsPointService.addOrUpdate(hsPointDetailDTO);
            // For instance, rows with codes A (new), B (already stored) and C (new, Y blank) give
            // one success and two failures.
            success = success + 1;
        }
        log.info("存储数据库成功！");
    }

    public List<PointExcelDetailDTO> getList() {
        return list;
    }

    public HsPointService getHsPointService() {
        return hsPointService;
    }

    public int getSuccess() {
        return success;
    }

    public int getFail() {
        return fail;
    }

    public void setList(final List<PointExcelDetailDTO> list) {
        this.list = list;
    }

    public void setHsPointService(final HsPointService hsPointService) {
        this.hsPointService = hsPointService;
    }

    public void setSuccess(final int success) {
        this.success = success;
    }

    public void setFail(final int fail) {
        this.fail = fail;
    }
}
