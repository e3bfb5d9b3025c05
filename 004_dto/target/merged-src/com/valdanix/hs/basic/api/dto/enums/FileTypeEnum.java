package com.valdanix.hs.basic.api.dto.enums;

public enum FileTypeEnum {
    PICTURE(1,"图片"),  //图片
    VOICE(2,"音频"),    //音频
    VIDEO(3,"视频"),    //视频
    OTHER(4,"其他"),    //其他
    ANDROID_APK(5,"安卓 apk"),  //安卓 apk
    ER_WEI(6,"安卓 二维码图片");//安卓 二维码

    private Integer type;
    private String name;

    FileTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
