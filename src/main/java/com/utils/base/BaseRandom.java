package com.utils.base;

import java.util.Random;

/**
 * 产生随机数工具类
 */
public class BaseRandom {

    /**
     * 获得指定范围内的随机数
     * @param nMax 最大的值
     * @param nMin 最小的值
     */
    public static int sGetRandom(int nMin,int nMax){
        return new Random().nextInt(nMax - nMin) + nMin;
    }

}
