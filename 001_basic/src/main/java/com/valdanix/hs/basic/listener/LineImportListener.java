/*
 * EasyExcel listener that turns spreadsheet rows into lines between two existing points. invoke
 * buffers rows and flushes every five through saveData; doAfterAllAnalysed flushes what is left.
 * saveData checks each row, builds a two-point line from the stored coordinates of the start and
 * end points, saves it through the line service, and counts the row as a success or a failure. A
 * row only succeeds once both of its point codes are already in the point table.
 */
package com.valdanix.hs.basic.listener;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.request.LineExcelDetailDTO;
import com.valdanix.hs.basic.api.dto.response.HsLineDetailDTO;
import com.valdanix.hs.basic.dao.entity.HsLine;
import com.valdanix.hs.basic.dao.entity.HsPoint;
import com.valdanix.hs.basic.service.HsLineService;
import com.valdanix.hs.basic.service.HsPointService;
import com.valdanix.hs.supermap.dto.GisLine2D;
import com.valdanix.hs.supermap.dto.GisPoint2D;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 管线导入数据解析监听器
 *
 */
public class LineImportListener extends AnalysisEventListener<LineExcelDetailDTO> {

    private static final Logger log = LoggerFactory.getLogger(LineImportListener.class);

    /**
     * 每隔5条存储数据库，然后清理list
     */
    private static final int BATCH_COUNT = 5;
    /**
     * Buffer of parsed rows; between flushes it holds at most four, and it is not cleared after
     * the final flush.
     */
    List<LineExcelDetailDTO> list = new ArrayList<>();

    private HsLineService hsLineService;
    private HsPointService hsPointService;
    /**
     * Running totals over the whole import; each row that does not throw adds one to exactly one
     * of them, and they are final only after doAfterAllAnalysed.
     */
    private int success;
    private int fail;

    public LineImportListener(HsPointService hsPointService, HsLineService hsLineService) {
        this.hsPointService = hsPointService;
        this.hsLineService = hsLineService;
    }

    /**
     * 这个每一条数据解析都会来调用
     *
     * @param data
     *            one row value. Is is same as {@link AnalysisContext#readRowHolder()}
     */
    @Override
    public void invoke(LineExcelDetailDTO data, AnalysisContext context) {
        log.info("解析到一条数据:{}", JSON.toJSONString(data));
        list.add(data);
        // 达到BATCH_COUNT了，需要去存储一次数据库
        if (list.size() >= BATCH_COUNT) {
            // Flushing on the fifth row keeps the buffer small for large sheets; with 12 rows,
            // flushes happen at rows 5 and 10 and the last 2 are saved at the end.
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
        // The final flush runs with an empty buffer when the row count is a multiple of five, and
        // the loop then does nothing.
        log.info("{}条数据，开始存储数据库！", list.size());
        // One DTO is reused for every row of the batch; each saved row overwrites its copied
        // properties and the road name, direction and line set by hand.
        HsLineDetailDTO hsLineDetailDTO = new HsLineDetailDTO();
        for (LineExcelDetailDTO detailDTO : list) {
            if (StrUtil.isNotEmpty(detailDTO.getCode())) {
                // A code already in the line table fails the row; MyBatis-Plus getOne with only a
                // wrapper throws if several rows match.
                HsLine one =
                    hsLineService.getOne(
                        new LambdaQueryWrapper<HsLine>().eq(HsLine::getCode, detailDTO.getCode()));
                // 编码已存在
                if (null != one) {
                    fail = fail + 1;
                    continue;
                }
            }
            // An empty code, net type, start point or end point fails the row; this also catches
            // the empty codes that the duplicate lookup skipped.
            if (StrUtil.isEmpty(detailDTO.getCode()) || StrUtil.isEmpty(detailDTO.getNetType())
                || StrUtil.isEmpty(detailDTO.getStartPoint())
                || StrUtil.isEmpty(detailDTO.getEndPoint())) {
                fail = fail + 1;
                continue;
            }
            BeanUtils.copyProperties(detailDTO, hsLineDetailDTO);
            // 道路名 is read into roadvalue
            hsLineDetailDTO.setRoadName(detailDTO.getRoadvalue());
            // 流向 is read into directionvalue
            hsLineDetailDTO.setDirectionId(Convert.toInt(detailDTO.getDirectionvalue()));
            // 起始点
            HsPoint start =
                hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,
                    detailDTO.getStartPoint()));
            // 终点
            HsPoint end =
                hsPointService.getOne(new LambdaQueryWrapper<HsPoint>().eq(HsPoint::getCode,
                    detailDTO.getEndPoint()));
            // Both endpoint codes must name stored points, otherwise the row fails and nothing is
            // saved.
            if (null == start || null == end) {
                fail = fail + 1;
                continue;
            }
            GisLine2D gisLine2D = new GisLine2D();
            List<GisPoint2D> gisPoints = new ArrayList<>();
            GisPoint2D one = new GisPoint2D();
            // Point coordinates are stored as strings; a non-numeric value throws
            // NumberFormatException out of saveData, so later rows of that batch are not
            // processed.
            one.setX(Double.parseDouble(start.getX()));
            one.setY(Double.parseDouble(start.getY()));
            gisPoints.add(one);
            GisPoint2D two = new GisPoint2D();
            two.setX(Double.parseDouble(end.getX()));
            two.setY(Double.parseDouble(end.getY()));
            gisPoints.add(two);
            gisLine2D.setPointList(gisPoints);
            hsLineDetailDTO.setGisLine(gisLine2D);
            // 保存数据
            hsLineService.addOrUpdate(hsLineDetailDTO);
            // Example: a batch of five with one existing code, one blank end point and three good
            // rows adds 2 to fail and 3 to success.
            success = success + 1;
        }
        log.info("存储数据库成功！");
    }

    public List<LineExcelDetailDTO> getList() {
        return list;
    }

    public HsLineService getHsLineService() {
        return hsLineService;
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

    public void setList(final List<LineExcelDetailDTO> list) {
        this.list = list;
    }

    public void setHsLineService(final HsLineService hsLineService) {
        this.hsLineService = hsLineService;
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
