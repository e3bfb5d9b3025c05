/*
 * Recomputes a health score for every pipe line once a day and stores one health row per line
 * code. disposeHealth reads each input table once into in-memory maps keyed by line code, flaw id,
 * event id or road id. It then passes each line's row and map entries to the private helpers,
 * which only compute scores from their arguments. Six sub-scores (basic condition, social impact,
 * structure, function, real-time fill level, patrol and maintenance) are combined with fixed
 * weights and written back, reusing an existing health row for the line when one exists.
 */
package com.valdanix.hs.basic.job;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.hs.basic.api.dto.enums.FlawThinNameEnum;
import com.valdanix.hs.basic.api.dto.enums.LineTextureEnum;
import com.valdanix.hs.basic.api.dto.response.LineHealthDTO;
import com.valdanix.hs.basic.dao.entity.HsCctvFlaw;
import com.valdanix.hs.basic.dao.entity.HsCctvFlawThin;
import com.valdanix.hs.basic.dao.entity.HsHealthValue;
import com.valdanix.hs.basic.dao.entity.HsRoadALine;
import com.valdanix.hs.basic.dao.entity.event.HsEvent;
import com.valdanix.hs.basic.dao.entity.event.HsEventTarget;
import com.valdanix.hs.basic.dao.entity.maintain.HsTaskExecuteRecord;
import com.valdanix.hs.basic.dao.mapper.HsLineMapper;
import com.valdanix.hs.basic.service.HsCctvFlawService;
import com.valdanix.hs.basic.service.HsCctvFlawThinService;
import com.valdanix.hs.basic.service.HsHealthValueService;
import com.valdanix.hs.basic.service.HsRoadALineService;
import com.valdanix.hs.basic.service.event.HsEventService;
import com.valdanix.hs.basic.service.event.HsEventTargetService;
import com.valdanix.hs.basic.service.maintain.HsTaskExecuteRecordService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class LineHealthJob {

    private static final Logger log = LoggerFactory.getLogger(LineHealthJob.class);

    //缺陷
    @Resource
    private HsCctvFlawService hsCctvFlawService;
    //缺陷层
    @Resource
    private HsCctvFlawThinService hsCctvFlawThinService;
    //事件专项设备
    @Resource
    private HsEventTargetService hsEventTargetService;
    //A卡管网
    @Resource
    private HsRoadALineService hsRoadALineService;
    //事件
    @Resource
    private HsEventService hsEventService;
    //任务执行记录
    @Resource
    private HsTaskExecuteRecordService hsTaskExecuteRecordService;
    //管网健康度
    @Resource
    private HsHealthValueService hsHealthValueService;
    //管网
    @Resource
    private HsLineMapper hsLineMapper;

    /**
     * 管网健康度计算
     */
    @Async
    @Scheduled(cron = "0 0 1 1/1 * ? ")
    public void disposeHealth() {
        // The cron expression fires at 01:00:00 every day; with @Async the run may be handed to
        // Spring's async executor instead of running on the scheduler thread.
        log.info("管网健康度计算开始");
        //获取管网健康度计算参数接口
        List<LineHealthDTO> lines = hsLineMapper.getHealthParam();
        //缺陷
        Map<String, List<HsCctvFlaw>> flawMap = hsCctvFlawService.list(new LambdaQueryWrapper<HsCctvFlaw>().isNotNull(HsCctvFlaw::getLineCode)).stream().collect(Collectors.groupingBy(HsCctvFlaw::getLineCode));
        //缺陷层
        Map<Integer, List<HsCctvFlawThin>> thinMap = hsCctvFlawThinService.list().stream().collect(Collectors.groupingBy(HsCctvFlawThin::getFlawId));
        //事件专项点
        Map<String, List<HsEventTarget>> eventMap = hsEventTargetService.list(new LambdaQueryWrapper<HsEventTarget>().eq(HsEventTarget::getTargetType, 0)).stream().collect(Collectors.groupingBy(HsEventTarget::getTargetCode));
        //A卡管网
        Map<String, HsRoadALine> rlmap = hsRoadALineService.list().stream().collect(Collectors.toMap(HsRoadALine::getLineCode, Function.identity()));
        //事件
        Map<Integer, HsEvent> eventMap1 = hsEventService.list().stream().collect(Collectors.toMap(HsEvent::getId, Function.identity()));
        //任务执行记录
        Map<Integer, List<HsTaskExecuteRecord>> roadTaskMap = hsTaskExecuteRecordService.list().stream().collect(Collectors.groupingBy(HsTaskExecuteRecord::getTargetId));
        //现有计算记录
        Map<String, HsHealthValue> healthMap = hsHealthValueService.list().stream().collect(Collectors.toMap(HsHealthValue::getLineCode, Function.identity()));
        // All maps are built before the loop, so one bad row stops the whole run before any line
        // is saved. Collectors.toMap throws on a duplicate key, so two A-card rows, two events
        // with the same id, or two health rows with the same line code abort it.
        // Collectors.groupingBy rejects null keys, so a null flaw id, target code or task target
        // id does too. The flaw query is the only one that filters out null keys first.
        for (LineHealthDTO line : lines) {
            //根据条件计算管网基本情况值
            double[] basic = getBasicValue(line);
            //基本状况-水利权重值
            double basicValue = basic[0] * 0.175 + basic[1] * 0.306 + basic[2] * 0.283 + basic[3] * 0.236;
            //计算社会影响
            double shehuiValue = 100;
            //计算结构
            double[] zk = getJieValue(flawMap.get(line.getCode()), thinMap);
            //结构
            double jiegouValue = zk[0];
            //功能
            double gongnengValue = zk[1];
            //实时数据
            double realData = getRealValue(line);
            //巡查养护
            double xunValue = getXunValue(eventMap.get(line.getCode()), rlmap.get(line.getCode()), eventMap1, roadTaskMap);
            // The six weights add up to 1.0, and the four basic weights do as well. If every
            // sub-score stays within 0 to 100, the health value does too. Example: every sub-score
            // 100 except structure 90 and function 95 gives 20 + 54 + 19 = 93. Basic example:
            // diameter 75, texture 50, age 75, joints 100 gives 13.125 + 15.3 + 21.225 + 23.6 =
            // 73.25.
            double value = basicValue * 0.05 + shehuiValue * 0.05 + jiegouValue * 0.6 + gongnengValue * 0.2 + realData * 0.05 + xunValue * 0.05;
            // Reusing the loaded entity keeps its primary key, so MyBatis-Plus saveOrUpdate
            // updates that row. A fresh entity has no key and is inserted.
            HsHealthValue hv = new HsHealthValue();
            if (healthMap.containsKey(line.getCode())) {
                hv = healthMap.get(line.getCode());
            }
            // The basic array order is diameter, texture, age, joints, matching what getBasicValue
            // fills.
            hv.setLineDsValue(basic[0]);
            hv.setLineTextureValue(basic[1]);
            hv.setLineAgeValue(basic[2]);
            hv.setLineJiekouValue(basic[3]);
            hv.setBasicValue(basicValue);
            hv.setShehuiValue(shehuiValue);
            hv.setJiegouValue(jiegouValue);
            hv.setGongnengValue(gongnengValue);
            hv.setDataValue(realData);
            hv.setXunValue(xunValue);
            hv.setHealthValue(value);
            // The line code is set every time so that newly created rows carry it as well.
            hv.setLineCode(line.getCode());
            hsHealthValueService.saveOrUpdate(hv);
        }
        log.info("管网健康度计算结束");
    }


    /**
     * 根据条件计算管网基本情况值
     *
     * @return 四项
     */
    private double[] getBasicValue(LineHealthDTO line) {
        // Index 0 holds the diameter score, 1 the texture score, 2 the age score and 3 the joint
        // score, which is always 100.
        double[] basic = new double[4];
        //管道尺寸
        double basicDs = 0;
        //管网得分
        int score = 100;
        // This 400 is only a starting value and is overwritten whenever ds is not blank. A blank
        // ds skips the block and keeps score 100.
        int ds = 400;
        // Ds is either one number or two sides joined by an ASCII "X" or the "×" sign, and for a
        // two-sided section the smaller side is used. Example: "600X400" gives 400 and then score
        // 75. Text that is not an integer, such as a lowercase "x" separator or a decimal, throws
        // NumberFormatException out of disposeHealth. Any parts after the second are ignored.
        if (StrUtil.isNotBlank(line.getDs())) {
            if (line.getDs().contains("X")) {
                List<String> dss = Arrays.asList(line.getDs().split("X"));
                int ads = Integer.parseInt(dss.get(0));
                int bds = Integer.parseInt(dss.get(1));
                if (ads <= bds) {
                    ds = ads;
                } else if (ads > bds) {
                    ds = bds;
                }
            } else if (line.getDs().contains("×")) {
                List<String> dss = Arrays.asList(line.getDs().split("×"));
                int ads = Integer.parseInt(dss.get(0));
                int bds = Integer.parseInt(dss.get(1));
                if (ads <= bds) {
                    ds = ads;
                } else if (ads > bds) {
                    ds = bds;
                }
            } else {
                ds = Integer.parseInt(line.getDs());
            }
            // Bands are lower-inclusive: 800 and up scores 100, 600 to 799 scores 85, 400 to 599
            // scores 75, 300 to 399 scores 60, and below 300, including zero or negative, scores
            // 50.
            if (ds >= 800) {
                score = 100;
            } else if (ds < 800 && ds >= 600) {
                score = 85;
            } else if (ds < 600 && ds >= 400) {
                score = 75;
            } else if (ds < 400 && ds >= 300) {
                score = 60;
            } else if (ds < 300) {
                score = 50;
            }
        }
        basic[0] = score;
        //材质得分
        int textureScore = 85;
        // A blank texture keeps the default 85. Any non-blank value that matches none of the
        // listed enum names falls to 50. Matching is exact and case-sensitive through
        // String.equals.
        if (StrUtil.isNotBlank(line.getLineTexture())) {
            String texture = line.getLineTexture();
            if (texture.equals(LineTextureEnum.GANG_SU.getName())) {
                textureScore = 100;
            } else if (texture.equals(LineTextureEnum.PE.getName()) || texture.equals(LineTextureEnum.HDPE.getName()) || texture.equals(LineTextureEnum.PVC.getName())) {
                textureScore = 85;
            } else if (texture.equals(LineTextureEnum.GANG.getName()) || texture.equals(LineTextureEnum.ZHU_TIE.getName())) {
                textureScore = 75;
            } else if (texture.equals(LineTextureEnum.SHUI_NI.getName()) || texture.equals(LineTextureEnum.ZHUAN_HUN.getName()) || texture.equals(LineTextureEnum.TONG.getName())) {
                textureScore = 60;
            } else {
                textureScore = 50;
            }
        }
        basic[1] = textureScore;
        //管龄
        double basicAge = 0;
        //管龄得分
        int ageScore = 75;
        // A null age keeps 75. Any age below 5, negative included, scores 100, and 30 or more
        // scores 50.
        if (null != line.getLineAge()) {
            Integer age = line.getLineAge();
            if (age < 5) {
                ageScore = 100;
            } else if (age >= 5 && age < 10) {
                ageScore = 85;
            } else if (age >= 10 && age < 20) {
                ageScore = 75;
            } else if (age >= 20 && age < 30) {
                ageScore = 60;
            } else if (age >= 30) {
                ageScore = 50;
            }
        }
        basic[2] = ageScore;
        // The joint score is constant here, so it adds a flat 23.6 to the weighted basic value.
        basic[3] = 100;
        return basic;
    }

    /**
     * 计算管网结构功能
     *
     * @return 结构值与功能值
     */
    private double[] getJieValue(List<HsCctvFlaw> flaws, Map<Integer, List<HsCctvFlawThin>> thinMap) {
        //计算结构和功能
        double[] zk = {0.0, 0.0};
        // With a null or empty flaw list the result stays {0, 0}. Structure and function start
        // from 100 only when the line has at least one flaw record.
        if (CollUtil.isNotEmpty(flaws)) {
            // This gathers the thin layer rows of every flaw on the line. Flaws with no thin rows
            // add nothing, so a line whose flaws have no layers scores 100 and 100.
            List<Integer> fids = flaws.stream().map(e -> e.getId()).collect(Collectors.toList());
            List<HsCctvFlawThin> thins = new ArrayList<>();
            for (Integer aid : fids) {
                if (thinMap.containsKey(aid)) {
                    thins.addAll(thinMap.get(aid));
                }
            }
            //结构
            double a = 100;
            //功能
            double b = 100;
            // Each thin row subtracts from structure (a) or function (b) according to its code and
            // level. A null level, or a level the table for that code does not list, subtracts
            // nothing. A null thin code throws NullPointerException. Example: two QF rows at level
            // 3 and one CQ row at level 2 give a = 100 - 5 - 5 = 90 and b = 100 - 3 = 97.
            for (HsCctvFlawThin c : thins) {
                if (c.getThinCode().equals(FlawThinNameEnum.PL.getName()) || c.getThinCode().equals(FlawThinNameEnum.QF.getName()) || c.getThinCode().equals(FlawThinNameEnum.CK.getName()) || c.getThinCode().equals(FlawThinNameEnum.SL.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            a -= 0.5;
                        } else if (c.getThinLevel() == 2) {
                            a -= 2;
                        } else if (c.getThinLevel() == 3) {
                            a -= 5;
                        } else if (c.getThinLevel() == 4) {
                            a -= 10;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.BX.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            a -= 1;
                        } else if (c.getThinLevel() == 2) {
                            a -= 2;
                        } else if (c.getThinLevel() == 3) {
                            a -= 5;
                        } else if (c.getThinLevel() == 4) {
                            a -= 10;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.TJ.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            a -= 1;
                        } else if (c.getThinLevel() == 2) {
                            a -= 3;
                        } else if (c.getThinLevel() == 3) {
                            a -= 5;
                        } else if (c.getThinLevel() == 4) {
                            a -= 10;
                        }
                    }
                }
                // For AJ, CR and FS only levels 1 to 3 subtract, so level 4 counts as nothing.
                if (c.getThinCode().equals(FlawThinNameEnum.AJ.getName()) || c.getThinCode().equals(FlawThinNameEnum.CR.getName()) || c.getThinCode().equals(FlawThinNameEnum.FS.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            a -= 0.5;
                        } else if (c.getThinLevel() == 2) {
                            a -= 2;
                        } else if (c.getThinLevel() == 3) {
                            a -= 5;
                        }
                    }
                }
                // For TL only levels 1 and 2 subtract.
                if (c.getThinCode().equals(FlawThinNameEnum.TL.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            a -= 1;
                        } else if (c.getThinLevel() == 2) {
                            a -= 3;
                        }
                    }
                }
                // From here on, deductions go to the function score b instead of the structure
                // score a.
                if (c.getThinCode().equals(FlawThinNameEnum.JG.getName()) || c.getThinCode().equals(FlawThinNameEnum.CJ.getName()) || c.getThinCode().equals(FlawThinNameEnum.SG.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            b -= 0.5;
                        } else if (c.getThinLevel() == 2) {
                            b -= 2;
                        } else if (c.getThinLevel() == 3) {
                            b -= 5;
                        } else if (c.getThinLevel() == 4) {
                            b -= 10;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.ZW.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            b -= 0.1;
                        } else if (c.getThinLevel() == 2) {
                            b -= 2;
                        } else if (c.getThinLevel() == 3) {
                            b -= 5;
                        } else if (c.getThinLevel() == 4) {
                            b -= 10;
                        }
                    }
                }
                if (c.getThinCode().equals(FlawThinNameEnum.CQ.getName())) {
                    if (null != c.getThinLevel()) {
                        if (c.getThinLevel() == 1) {
                            b -= 1;
                        } else if (c.getThinLevel() == 2) {
                            b -= 3;
                        } else if (c.getThinLevel() == 3) {
                            b -= 5;
                        } else if (c.getThinLevel() == 4) {
                            b -= 10;
                        }
                    }
                }
            }
            // Only subtractions happen above, so clamping at 0 is the only bound needed. Many
            // severe rows can push either value below 0.
            if (a < 0) {
                a = 0;
            }
            if (b < 0) {
                b = 0;
            }
            zk[0] = a;
            zk[1] = b;
        }
        return zk;
    }

    /**
     * 实时数据
     */
    private double getRealValue(LineHealthDTO line) {
        // The value 75 is kept when either the threshold or the latest reading is blank.
        double realD = 75;
        String fullThre = line.getFullThresholdValue();
        String realFull = line.getLastFull();
        if (StrUtil.isNotBlank(realFull) && StrUtil.isNotBlank(fullThre)) {
            //管道满规
            double full = Double.parseDouble(fullThre);
            //监测数据
            double real = Double.parseDouble(realFull);
            // A reading below the threshold scores 100. Otherwise the relative overshoot picks the
            // band. Example: threshold 0.8 and reading 1.0 give rate 0.25, which scores 75.
            // Non-numeric text throws NumberFormatException. A threshold of 0 with a reading of 0
            // makes rate NaN, which matches no band and leaves 75. A positive reading over a
            // threshold of 0 gives infinity and scores 50.
            if (real < full) {
                realD = 100;
            } else {
                double rate = (real - full) / full;
                if (rate < 0.1) {
                    realD = 85;
                } else if (rate >= 0.1 && rate < 0.3) {
                    realD = 75;
                } else if (rate >= 0.3 && rate < 0.6) {
                    realD = 60;
                } else if (rate >= 0.6) {
                    realD = 50;
                }
            }
        }
        return realD;
    }

    /**
     * 巡查养护情况
     * 关联事件：等级0减1.5，等级1减2.0
     * 巡检记录类型：0加2.0   1加1.5   3加1.0
     * 计算出的值在0到100之间
     *
     * @return 评分
     */
    private double getXunValue(List<HsEventTarget> targets, HsRoadALine roadALine, Map<Integer, HsEvent> eventMap1, Map<Integer, List<HsTaskExecuteRecord>> roadTaskMap) {
        // The score starts at 100, loses points for linked events, gains points for task records,
        // and is then clamped to the range 0 to 100.
        double a = 100;
        // The targets are the type-0 event targets whose target code equals this line code. Event
        // ids that are missing from the event map are skipped. An event listed by two targets is
        // counted twice.
        if (CollUtil.isNotEmpty(targets)) {
            //事件id
            List<Integer> eids = targets.stream().map(e -> e.getEventId()).collect(Collectors.toList());
            //事件
            List<HsEvent> events = new ArrayList<>();
            for (Integer eid : eids) {
                if (eventMap1.containsKey(eid)) {
                    events.add(eventMap1.get(eid));
                }
            }
            // Level 0 subtracts 1.5 and level 1 subtracts 2. Other levels and null levels change
            // nothing.
            for (HsEvent b : events) {
                if (null != b.getLevel()) {
                    if (b.getLevel() == 0) {
                        a -= 1.5;
                    } else if (b.getLevel() == 1) {
                        a -= 2;
                    }
                }
            }
        }
        // Records are found through the road that the line lies on. Without a road link, nothing is
        // added.
        if (null != roadALine) {
            // The task records map is keyed by the record's target id, and it is looked up here
            // with the road id of the line's A-card row.
            Integer rid = roadALine.getRoadId();
            //巡检
            List<HsTaskExecuteRecord> records = roadTaskMap.get(rid);
            if (CollUtil.isNotEmpty(records)) {
                // Type 0 adds 2, type 1 adds 1.5 and type 3 adds 1. Type 2, other values and null
                // types add nothing.
                for (HsTaskExecuteRecord c : records) {
                    if (null != c.getType()) {
                        if (c.getType() == 0) {
                            a += 2;
                        } else if (c.getType() == 1) {
                            a += 1.5;
                        } else if (c.getType() == 3) {
                            a += 1;
                        }
                    }
                }
            }
        }
        // Example: two level-1 events and three type-0 records give 100 - 4 + 6 = 102, which is
        // clamped to 100. Eighty level-0 events with no records give -20, which is clamped to 0.
        if (a < 0) {
            a = 0;
        } else if (a > 100) {
            a = 100;
        }
        return a;
    }


}
