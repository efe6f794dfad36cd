package com.ixvera.nineWhales.mine.dialog;

/**
 * 获赞数弹窗：MineFragment 只声明了这个类型的字段，没有创建或显示它
 */
public class LikeNumDialog {
}
