package com.valdanix.hs.basic.config;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.core.metadata.TableInfo;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * 自动填充：仅填充实体上标了 fill 的字段
 */
@Component
public class MybatisPlusFillHandler implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        // strict fill keeps a value the caller already set
        LocalDateTime now = LocalDateTime.now();
        strictInsertFill(metaObject, "createTime", () -> now, LocalDateTime.class);
        strictInsertFill(metaObject, "updateTime", () -> now, LocalDateTime.class);
        strictInsertFill(metaObject, "deleted", () -> false, Boolean.class);
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        // strictUpdateFill only fills a null field, so an entity read and then updated would keep
        // its old updateTime: clear it first where updateTime is an update-fill field
        TableInfo tableInfo = findTableInfo(metaObject);
        if (null != tableInfo && tableInfo.getFieldList().stream().anyMatch(f -> f.isWithUpdateFill() && "updateTime".equals(f.getProperty()))) {
            metaObject.setValue("updateTime", null);
        }
        strictUpdateFill(metaObject, "updateTime", LocalDateTime::now, LocalDateTime.class);
    }
}
