/*
 * Builds a small triangle mesh for one face region. It copies a run of landmark points (source
 * indices start..end) and can push each point outward from a center point. It then produces a
 * vertex array in the -1..1 range, a texture-coordinate array and a fixed triangle index list.
 * Callers configure it with setCenter, setBorder and the two scale setters, call extendMaps or
 * maskMaps, and then read the getters. The working PointF arrays and the index map are reused on
 * every call, and the getters return the live output arrays.
 */
package com.alberen.utils;

import android.graphics.PointF;

import com.ralrito.utils.LogDebug;

//get the face features extend area.
//切切实实的计算扩张点
public class FaceFeatures {

    private static final String TAG = "FaceFeatures";

    /**
     * m_pot is scratch storage handed to s_rotate_point; m_center_pot holds the midpoint written
     * by get_center_point and read by every ray_extend_border call that follows it.
     */
    private PointF m_pot = new PointF();
    private PointF m_center_pot = new PointF();

    //triangle indices into the feature points, three per triangle
    private int[]  m_OutCoordIdx = null;

    /**
     * m_nIdx chooses the triangle layout in pri_setCoordIdx; m_cnt sizes every per-vertex array.
     */
    private int m_nIdx = 0;
    private int m_cnt = 0;

    /**
     * Inclusive source range; pri_fill_coord writes end - start + 1 points into arrays of length
     * cnt, so that count must not exceed cnt.
     */
    private int m_start = 0;
    private int  m_end  = 0;

    /**
     * Both are offsets in input-coordinate units, applied before normalizing; a prepare scale of 0
     * turns off the extension in maskMaps.
     */
    private float m_prepareExtendS = 0.0f;
    private float m_extendScale = 2.0f;

    /*
    * maps a source point index (m_start..m_end) to its local index (0..m_cnt-1)
    * */
    private int []  m_coord_map = null;

    /**
     * Per-vertex work arrays, normalized in place, so they must be refilled before each use.
     */
    private PointF []  m_coordVertex;
    private PointF []  m_coordTexture;

    /**
     * Outputs: three floats per vertex (x, y, z) and two per vertex (u, v).
     */
    private float mOutVertexCoord[] = null;
    private float mOutTextureCoord[] = null;

    //the extension center is the midpoint of these two points
    private int m_comCenter_idx0 = 0;
    private int m_comCenter_idx1 = 0;

    //points after extension
    private PointF [] m_extendsPt;

    //bounds used to map vertices into 0..1
    private float m_minX = 1;
    /**
     * These bounds are in width/height-normalized units, because pri_map_zero_one runs after
     * pri_normalize.
     */
    private float m_maxX = 0;

    private float m_minY = 1;
    private float m_maxY = 0;

    public static final int IDX_PREPARE = 0;
    public static final int IDX_EYE_BROW = 1;
    public static final int IDX_EYE = 2;
    public static final int IDX_NOSE = 3;
    public static final int IDX_MOUTH = 4;

    public FaceFeatures( int idx,  int cnt, int start, int end ) {

        m_nIdx = idx;
        m_cnt = cnt;


        m_start = start;
        m_end = end;

        // cnt - 2 triangles of three indices each; the fixed layouts fill 24 and 30 entries, which
        // match cnt 10 for IDX_PREPARE/IDX_EYE_BROW and cnt 12 for IDX_MOUTH.
        m_OutCoordIdx = new int[ (cnt - 2) * 3];
        pri_setCoordIdx(m_OutCoordIdx, cnt);


        mOutVertexCoord = new float[ cnt*3];//x y z
        mOutTextureCoord = new float[cnt*2];

        m_coordVertex = new PointF[cnt];

        for (int i = 0; i < m_cnt; ++i) {
            m_coordVertex[i] = new PointF();
        }

        m_coordTexture = new PointF[cnt];

        for (int i = 0; i < m_cnt; ++i) {
            m_coordTexture[i] = new PointF();
        }

        m_extendsPt = new PointF[cnt];

        for (int i = 0; i < m_cnt; ++i) {
            m_extendsPt[i] = new PointF();
        }

    }

    /*
    * coordIdx[M][N]
    * M:cnt - 2
    * N:3
    * */
    private void pri_setCoordIdx(int [] coordIdx, int cnt ){

        if ( m_nIdx == IDX_PREPARE || m_nIdx == IDX_EYE_BROW ){

            coordIdx[0] = 1;
            coordIdx[1] = 0;
            coordIdx[2] = 9;

            coordIdx[3] = 9;
            coordIdx[4] = 2;
            coordIdx[5] = 1;

            coordIdx[6] = 8;
            coordIdx[7] = 2;
            coordIdx[8] = 9;

            coordIdx[9] = 7;
            coordIdx[10] = 2;
            coordIdx[11] = 8;

            coordIdx[12] = 7;
            coordIdx[13] = 3;
            coordIdx[14] = 2;

            coordIdx[15] = 6;
            coordIdx[16] = 3;
            coordIdx[17] = 7;

            coordIdx[18] = 6;
            coordIdx[19] = 4;
            coordIdx[20] = 3;

            coordIdx[21] = 5;
            coordIdx[22] = 4;
            coordIdx[23] = 6;

        }else  if ( m_nIdx == IDX_MOUTH ){
            coordIdx[0] = 0;
            coordIdx[1] = 11;
            coordIdx[2] = 10;

            coordIdx[3] = 0;
            coordIdx[4] = 10;
            coordIdx[5] = 1;

            coordIdx[6] = 1;
            coordIdx[7] = 10;
            coordIdx[8] = 9;

            coordIdx[9] = 1;
            coordIdx[10] = 9;
            coordIdx[11] = 2;

            coordIdx[12] = 2;
            coordIdx[13] = 9;
            coordIdx[14] = 3;

            coordIdx[15] = 3;
            coordIdx[16] = 9;
            coordIdx[17] = 4;

            coordIdx[18] = 4;
            coordIdx[19] = 9;
            coordIdx[20] = 5;

            coordIdx[21] = 5;
            coordIdx[22] = 9;
            coordIdx[23] = 6;

            coordIdx[24] = 6;
            coordIdx[25] = 9;
            coordIdx[26] = 8;

            coordIdx[27] = 6;
            coordIdx[28] = 8;
            coordIdx[29] = 7;
        }else {

            int index = 0;
            //triangle fan around point 0
            for (int i = 0; i < cnt - 2; ++i) {

                index = i * 3;
                coordIdx[index + 0] = 0;
                coordIdx[index + 1] = i + 1;
                coordIdx[index + 2] = i + 2;

            }
        }
    }

    /*
    * pushes each point away from the center by delta,
    * clamped to the frame size.
    * */
    private void pri_adjust_border(PointF [] coord, float delta, int width, int height ){

        // A zero or negative delta leaves the points where they are.
        if ( delta <= 0.0f )
            return;

        // The center must be computed before any point moves, because each ray is measured from
        // it.
        get_center_point(coord, m_comCenter_idx0, m_comCenter_idx1 );
        for (int i =  m_start; i <= m_end; ++i) {
            ray_extend_border(coord, i  , delta, width, height);
        }
    }

    private void pri_dump_point(PointF [] org, PointF [] out ){

        for (int i = 0; i < org.length; ++i){
            out[i].x = org[i].x;
            out[i].y = org[i].y;
        }
    }

    //copies points m_start..m_end of coord into out and records the index mapping
    private void pri_fill_coord(PointF [] coord, PointF [] out){

         // d is the local index into out, so source point start lands at out[0].
         for (int i = m_start,d = 0; i <= m_end; ++i, ++d){
             out[d].x = coord[i].x;
             out[d].y = coord[i].y;

             // The map is sized by the first input's length and indexed by source index, so end
             // must stay below that length on later calls.
             if (m_coord_map == null )
                  m_coord_map = new int[coord.length];

              m_coord_map[i] = d;
    }

    }

    /*
    * maps the points into 0..1 using the border set by setBorder
    * */
    private int pri_map_zero_one(PointF [] pt){

        for (int i = 0; i < pt.length; ++i) {

            // Example: minX 0.2, maxX 0.6 and x 0.4 give (0.4 - 0.2) / 0.4 = 0.5.
            pt[i].x = (pt[i].x - m_minX)/(m_maxX - m_minX);
            pt[i].y = (pt[i].y - m_minY)/(m_maxY - m_minY);
        }

        return 0;
    }

    /*
    * divides the coordinates by the frame size
    * */
    private void pri_normalize(PointF [] coord, int width, int height ){

       for (int i = 0; i < coord.length; ++i) {
           coord[i].x /= width;
           coord[i].y /= height;
        }
    }

    /**
     * The order matters: pixels are divided by the frame size, then stretched across the border
     * box, then converted to clip space.
     */
    private int setCoordVertex( int width, int height, float angle ){

        pri_normalize(m_coordVertex, width, height );

        pri_map_zero_one(m_coordVertex);

        pri_fill_vertex_array(m_coordVertex, mOutVertexCoord );

        return 0;
    }

    private int setCoordTexture( int width, int height, float angle ){

        pri_normalize(m_coordTexture, width, height);

        pri_fill_texture_array(m_coordTexture, mOutTextureCoord);

        return 0;
    }

    private int pri_fill_texture_array(PointF[] pointF, float [] array ){

        int i = 0,  j = 0;

        for (i = 0; i < pointF.length; ++i) {
            j = i * 2;
            array[j + 0] = pointF[i].x;
            array[j + 1] = pointF[i].y;
        }

        return 0;
    }

    private int pri_fill_vertex_array(PointF[] pointF, float [] array ){

        int i = 0,  j = 0;

        for (i = 0; i < pointF.length; ++i) {
            j = i * 3;  //x, y, z
            // Maps 0..1 to -1..1, for example 0.25 becomes -0.5 and 0.5 becomes 0.
            array[j + 0] = 2.0f * pointF[i].x  - 1 ;
            array[j + 1] = 2.0f * pointF[i].y - 1 ;

            array[j + 2] = 0;
        }

        return 0;
    }

    /**
     * The extended points become the vertices. Their copy, rotated by -rot_in about rot_pt,
     * becomes the texture coordinates, so the mesh samples the rotated frame.
     */
    public int extendMaps(PointF [] coordIn, PointF rot_pt, int w, int h, float rot_in ){

        pri_fill_coord(coordIn, m_extendsPt);

        pri_adjust_border(m_extendsPt , m_extendScale, w, h);

        pri_dump_point(m_extendsPt, m_coordVertex);

        ShaderUtils.s_rotate_point( m_extendsPt, rot_pt, -rot_in, m_pot, m_coordTexture ) ;

        // The texture coordinates are filled only when the vertex step returns a non-negative
        // result.
        int ret = setCoordVertex(w, h, rot_in);
        if (ret >= 0) {
            ret = setCoordTexture(w, h, rot_in);
        }
        return ret;
    }


    public int  maskMaps(PointF [] coordIn, int w, int h ){


        // The prepare path extends the points by the prepare scale and uses the same points for
        // both vertices and texture coordinates.
        if ( pri_is_prepareExtend() ){
            pri_fill_coord(coordIn,  m_extendsPt);
            pri_adjust_border(m_extendsPt ,  m_prepareExtendS, w, h);
            pri_dump_point(m_extendsPt,  m_coordVertex);
            pri_dump_point(m_extendsPt, m_coordTexture);
        }else {
            pri_fill_coord(coordIn,  m_coordVertex);
            pri_fill_coord(coordIn, m_coordTexture);
        }

        // Unlike extendMaps, maskMaps applies no border mapping and no rotation; vertices are
        // simply the frame-normalized positions in clip space.
        pri_normalize(m_coordVertex, w, h );
        pri_normalize(m_coordTexture, w, h );

        pri_fill_vertex_array(m_coordVertex, mOutVertexCoord);
        pri_fill_texture_array(m_coordTexture, mOutTextureCoord);

        return 0;
    }

    private boolean pri_is_prepareExtend(){
         return m_prepareExtendS > 0 ;
    }

    public int [] getCoordIdx(){
        return m_OutCoordIdx;
    }

    public float [] getTextureCoord(){
        return mOutTextureCoord;
    }
    public float [] getVertexCoord(){
        return mOutVertexCoord;
    }

    public int getVetrexCnt(){
        return m_cnt;
    }

    /**
     * Moves one point, given by its source index, outward from m_center_pot by scale units along
     * the center-to-point direction.
     */
    private void ray_extend_border(PointF [] result, int idx, float scale , int width, int height){

        int idx_0 = get_map_coord(idx);

        // The returned value is treated as degrees and converted by pi/180.
        float angle = ShaderUtils.s_getRotation(result[idx_0].x - m_center_pot.x,
                result[idx_0].y - m_center_pot.y);
        //degrees to radians
        angle *= 0.017453292f;

        float radius = scale;

        float x = result[idx_0].x + radius * (float)Math.cos(angle);
        float y = result[idx_0].y + radius * (float)Math.sin(angle);

        // Clamping keeps moved points inside the frame; for example, x = -1.5 becomes 0, and x =
        // width + 3 becomes width.
        result[idx_0].x = pri_saturae(x, 0, width);
        result[idx_0].y = pri_saturae(y, 0, height);

    }

    private int get_map_coord( int i ){

        return m_coord_map[i];
    }

    /**
     * idA and idB are source indices, translated through the map into positions in coord, so both
     * must lie in start..end.
     */
    private void get_center_point(PointF [] coord, int idA, int idB )
    {
        int idx_a = get_map_coord(idA);
        int idx_b = get_map_coord(idB);

        m_center_pot.x = (coord[idx_a].x + coord[idx_b].x )/2.0f;
        m_center_pot.y = (coord[idx_a].y + coord[idx_b].y )/2.0f;
    }

    private float pri_saturae( float a, float min, float max ){
        if ( a < min )
            a = min;
        if ( a > max)
            a = max;
        return a;
    }

    /**
     * Example: with prepare scale 3, a requested scale of 2 becomes 4.
     */
    public void setFeaturesScale(float scale ){
         
         m_extendScale = scale;
        //keep the extend scale above the prepare scale
        if (m_extendScale <= m_prepareExtendS) {
	   
            m_extendScale = m_prepareExtendS + 1f;

            LogDebug.i(TAG, " just m_extendScale " + m_extendScale + " <= m_prepareExtendS " + m_prepareExtendS);
        }
    }

    public void setCenter( int idx0, int idx1 ) {
        m_comCenter_idx0 = idx0;
        m_comCenter_idx1 = idx1;
    }

    public void setBorder( float min_x, float max_x, float min_y, float max_y ){
       m_minX = min_x;
       m_maxX = max_x;
       m_minY = min_y;
       m_maxY = max_y; 
    }

    /**
     * The extend scale is not re-checked here, so call this before setFeaturesScale to keep the
     * extend scale above the prepare scale.
     */
    public void setPrepareFeaturesScale(float scale ){

        m_prepareExtendS = scale;
    }

    /**
     * After this call the getters return null, and extendMaps and maskMaps can no longer be used.
     */
    public void release(){

        m_pot = null;
        m_OutCoordIdx = null;

        mOutVertexCoord = null;
        mOutTextureCoord = null;

        if(m_coordVertex != null) {
            for (int i = 0; i < m_cnt; ++i) {
                m_coordVertex[i] = null;
            }

            m_coordVertex = null;
        }
        if(m_coordTexture != null) {
            for (int i = 0; i < m_cnt; ++i) {
                m_coordTexture[i] = null;
            }

            m_coordTexture = null;
        }
        if(m_extendsPt != null) {
            for (int i = 0; i < m_cnt; ++i) {
                m_extendsPt[i] = null;
            }

            m_extendsPt = null;
        }

    }
}
