/*
 * Axis-aligned box stored as min/max x and y, grown one coordinate at a time and optionally
 * clamped to the normalized 0..1 range. reset puts min above and max below the expected values, so
 * the first computeX or computeY call sets both ends.
 */
package com.alberen.effect;

import com.ralrito.utils.LogDebug;

public class ETFaceAABB {
    private static final String TAG = "ETFaceAABB";
    public static final float MIN_VALUE = -1000.0f;
    public static final float MAX_VALUE = 1000.0f;
    public static final float NORMALIZE_MIN_VALUE = 0.0f;
    public static final float NORMALIZE_MAX_VALUE = 1.0f;
    /**
     * Starts inverted (min 1000, max -1000) until a value is folded in; a box never fed keeps
     * these values, and clamp then turns them into min 1 and max 0.
     */
    private float m_minX = MAX_VALUE;
    private float m_minY = MAX_VALUE;
    private float m_maxX = MIN_VALUE;
    private float m_maxY = MIN_VALUE;
    public ETFaceAABB(){}
    
    public void clamp(){
    	m_minX = priClamp(m_minX);
    	m_minY = priClamp(m_minY);
    	m_maxX = priClamp(m_maxX);
    	m_maxY = priClamp(m_maxY);
    }
    
    public void computeX(float x) {
        // Both tests can pass for one value, so the first x after reset becomes both min and max;
        // a repeated value changes nothing.
        if (m_minX >= x) {
            m_minX = x;
        }
        if (m_maxX <= x) {
            m_maxX = x;
        }
    }

    public void computeY(float y) {
        if (m_minY >= y) {
            m_minY = y;
        }
        if (m_maxY <= y) {
            m_maxY = y;
        }
    }

    public void copy(ETFaceAABB other){
    	setMinX(other.getMinX());
    	setMinY(other.getMinY());
    	setMaxX(other.getMaxX());
    	setMaxY(other.getMaxY());
    }
    
    public float getMaxX() {
        return m_maxX;
    }

    public float getMaxY() {
        return m_maxY;
    }

    public float getMinX() {
        return m_minX;
    }

    public float getMinY() {
        return m_minY;
    }

    public void printLog(final String func) {
        LogDebug.i(TAG, func + " minX " + m_minX + " maxX " + m_maxX + " minY " + m_minY + " maxY "
                + m_maxY);
    }

    public void reset() {
        m_minX = MAX_VALUE;
        m_minY = MAX_VALUE;
        m_maxX = MIN_VALUE;
        m_maxY = MIN_VALUE;
    }

    /**
     * Unlike reset, this gives a zero-size box at the origin with every edge 0.
     */
    public void setDefault(){
    	m_minX = NORMALIZE_MIN_VALUE;
    	m_minY = NORMALIZE_MIN_VALUE;
    	m_maxX = NORMALIZE_MIN_VALUE;
    	m_maxY = NORMALIZE_MIN_VALUE;
    }
    
    public void setMaxX(float m_maxX) {
        this.m_maxX = m_maxX;
    }

    public void setMaxY(float m_maxY) {
        this.m_maxY = m_maxY;
    }

    public void setMinX(float m_minX) {
        this.m_minX = m_minX;
    }

    public void setMinY(float m_minY) {
        this.m_minY = m_minY;
    }
    
    /**
     * Example: 1.3 becomes 1.0, -0.2 becomes 0.0 and 0.4 stays.
     */
    private float priClamp(float v){
    	if(v > NORMALIZE_MAX_VALUE){
    		return NORMALIZE_MAX_VALUE;
    	}else if(v < NORMALIZE_MIN_VALUE){
    		return NORMALIZE_MIN_VALUE;
    	}
    	return v;
    }
};
