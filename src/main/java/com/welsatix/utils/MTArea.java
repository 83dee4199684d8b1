/*
 * Holds an integer rectangle as x, y, width and height, with value equality over all four fields,
 * a size built fresh from width and height on each call, and a clone that copies the four
 * primitive ints.
 */
package com.welsatix.utils;

public class MTArea implements Cloneable {
    private static final String TAG = "MTArea";
    private int mx, my, mw, mh;// x y w h

    public MTArea(int x, int y, int w, int h) {
        this.mx = x;
        this.my = y;
        this.mw = w;
        this.mh = h;
    }

    /**
     * 比较2个区域的整数值大小，完全相同才为true。
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (o instanceof MTArea) {
            final MTArea p = (MTArea) o;
            // Two areas are equal only when all four ints match. For example, 0x0x10x20 and
            // 0x0x20x10 differ because width and height are compared separately.
            return (mx == p.mx && my == p.my && mw == p.mw && mh == p.mh);
        } else {
            return false;
        }
    }

    public int getHeight() {
        return mh;
    }

    public MTSize getSize() {
        return new MTSize(mw,mh);
    }

    public int getWidth() {
        return mw;
    }

    public int getX() {
        return mx;
    }

    public int getY() {
        return my;
    }

    /**
     * 设置区域的w,h的大小， 因为区域的w,h为有效大小，只有2個都不为0才不会有问题。
     */
    public void setSize(int w, int h) {
        this.mw = w;
        this.mh = h;
    }

    /**
     * 0x0x0x0绝对值整数
     */
    @Override
    public String toString() {
        return mx+"x"+my+"x"+mw+"x"+mh;
    }

    @Override
    public MTArea clone() throws CloneNotSupportedException {
        return (MTArea) super.clone();
    }
}
