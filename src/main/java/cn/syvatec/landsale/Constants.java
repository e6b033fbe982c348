/*
 * Holds the enums that entity fields use for user kind, qualification record kind and review
 * state, plus the land-use classes, where each constant carries a Chinese title read back through
 * getTitle.
 */
package cn.syvatec.landsale;

/**
 * 系统常量。枚举按序号存库，常量的顺序不可调整。
 */
public class Constants {

    /**
     * 用户类型
     */
    public enum UserType {
        /** 中心系统管理员，拥有全部权限 */
        ADMIN,
        /** 工作人员，按角色授权 */
        STAFF,
        /** 竞买人（客户） */
        CLIENT
    }

    /**
     * 用户资格信息类型
     */
    public enum UserInfoType {
        /** 个人 */
        PERSON,
        /** 法人 */
        BUSINESS
    }

    /**
     * 用户资格信息状态：待提交、已提交、审核通过、审核不通过
     */
    public enum UserInfoStatus {
        WAIT, SUBMIT, PASS, FAIL
    }

    /**
     * 土地用途（国土调查一级类）
     */
    public enum LandUse {
        /**
         * Entity fields map these by position, so new classes go after QTTD; the title is only for
         * display and is not part of that mapping.
         */
        GD("耕地"), YD("园地"), LD("林地"), CD("草地"), SFYD("商服用地"), GKCCYD("工矿仓储用地"), ZZYD("住宅用地"),
        GGGLYGGFWYD("公共管理与公共服务用地"), TSYD("特殊用地"), JTYSYD("交通运输用地"), SYJSLSSYD("水域及水利设施用地"),
        QTTD("其他土地");

        private final String title;

        LandUse(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
