package com.priteren;

/**
 * 自动生成的帮助类，含有 BuildConfig 的常量
 * 
 * 不能直接修改此类
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
