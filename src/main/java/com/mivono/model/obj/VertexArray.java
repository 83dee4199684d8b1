package com.mivono.model.obj;

import com.ralrito.utils.LogDebug;
import com.owens.oobjloader.builder.Face;
import com.owens.oobjloader.builder.FaceVertex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class VertexArray {
	private static final String TAG = "VertexArray";

	
	public static final int ATTR_V_FLOATS_PER = 3;	// how many floats per vertex?
	public static final int ATTR_N_FLOATS_PER = 3;	// how many floats per normal?
	public static final int ATTR_T_FLOATS_PER = 2;	// how many floats per texture?

	/**
	 * Each vertex takes 8 floats (32 bytes): position, normal, then texture coordinates.
	 */
	public static final int ATTR_SZ_FLOATS = (ATTR_V_FLOATS_PER + ATTR_N_FLOATS_PER + ATTR_T_FLOATS_PER);
	
	private FloatBuffer verticeAttributes;			// buffer that holds all our float encodings of our vertices.  Also stores our normals and texture coords.
	private IntBuffer indices;								// indices into the vertices attribute array.  There are indicesCount entries in here.
	private int indicesCount = 0;									// how many indices do we have?  3 per triangle.
	
	/**
	 * Every face must have exactly 3 vertices; indicesCount assumes it, and more would overflow
	 * the index buffer. Empty input returns -1 and leaves the previous buffers in place.
	 */
	public int BuildArray(ArrayList<Face> all_triangles) {
		if (all_triangles.size() <= 0) {
			LogDebug.e(TAG, "Can not build a VBO if we have no triangles with which to build it.");
			return -1;
		}
		
		HashMap<FaceVertex, Integer> all_unique_vertices = new HashMap<FaceVertex, Integer>();	// we eventually want to insert the FaceVertices into the buffer, but first
																								// we assign each unique vertex an index number and store an FaceVertices -> index mapping here.
		ArrayList <FaceVertex> ordered_vertices = new ArrayList<FaceVertex>();					// now we put the unique vertices in this array list 
																								// according to their index
		
		// Count up the vertices.  Assign an index into our VBO's to each vertex in a hashmap, so each face can
		// re-write its vertices as indices
		int num_unique_vertices = 0;
		for (Face triangle : all_triangles) {
			for (FaceVertex vertex : triangle.vertices) {
				// Matching follows FaceVertex's equals and hashCode; the same object always
				// matches. Indices are given in first-seen order, so index i starts at float
				// offset i*8.
				if (!all_unique_vertices.containsKey(vertex)) {
					all_unique_vertices.put(vertex, num_unique_vertices);
					ordered_vertices.add(vertex);
					num_unique_vertices++;
				}
			}
		}
		
		// A split quad gives 2 triangles, 4 unique vertices, 32 floats and 6 indices
		// [0,1,2,0,2,3].
		indicesCount = all_triangles.size()*3;	// each triangle gets 3 indicies
		
		// Write the vertex data to Android VBO.
		int vertice_buff_size = num_unique_vertices * ATTR_SZ_FLOATS;			// position, normal and texture floats for each vertex
		LogDebug.i(TAG, "Creating buffer of size " + num_unique_vertices + " vertices at " +
				ATTR_SZ_FLOATS + " floats per vertice for a total of " + vertice_buff_size + " floats.");
		
		// Missing normals are padded with 1's, missing texture coords with random values.
		verticeAttributes = ByteBuffer.allocateDirect(vertice_buff_size*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		if( verticeAttributes == null ){
			LogDebug.e(TAG, "Unable to allocate verticeAttributes buffer of size " + vertice_buff_size + " floats.");
			return -1;
		}
		int num_missing_normals = 0;
		int num_missing_tex = 0;
		for (FaceVertex uv : ordered_vertices) {
			verticeAttributes.put( uv.v.x );
			verticeAttributes.put( uv.v.y );
			verticeAttributes.put( uv.v.z );
			if (uv.n == null) {
				num_missing_normals++;
				verticeAttributes.put(1);
				verticeAttributes.put(1);
				verticeAttributes.put(1);
			} else {
				verticeAttributes.put( uv.n.x );
				verticeAttributes.put( uv.n.y );
				verticeAttributes.put( uv.n.z );
			}
			if (uv.t == null) {
				num_missing_tex++;
				verticeAttributes.put((float)Math.random());
				verticeAttributes.put((float)Math.random());
			} else {
				verticeAttributes.put( uv.t.u );
				verticeAttributes.put( uv.t.v );
			}
		}
		// Resets position to 0 so readers start at the first float.
		verticeAttributes.flip(); // flip for readout.
		LogDebug.i(TAG, "Had "+num_missing_normals+" missing normals and "+num_missing_tex+" missing UV coords");
		
		
		// do INDICES now
		// We're trying to re-create the ordered Face/FaceVertex structure parsed from the OBJ file,
		// but now instead of using references to FaceVertex objects we're going to use an integer
		// index into the FaceVertex object data structure.
		
		indices = ByteBuffer.allocateDirect( indicesCount * 4 ).order( ByteOrder.nativeOrder() ).asIntBuffer();
		
		// Each triangle that we render will have three indices into our array of floats describing the vertex/texture/normal.
		// When we put it into the buffer we've got triangle 1 = [i0, i1, i2].  Triagnle 2 = [i3, i4, i5].  Triangle 3 = [i6, i7, i8].
		
		// We walk through all of the triangles specified by our OBJ file...
		for (Face triangle : all_triangles) {
			// looking at the vertices referenced by these triangles.
			for (FaceVertex vertex : triangle.vertices) {
				// Never null: the first pass added every vertex.
				int v_idx = all_unique_vertices.get(vertex);
				// For each vertex, we write out the index into the compressed array of floats.
				indices.put( v_idx );
			}

		}
		indices.flip();
		return 0;		
	}
	
	public int getIdxCnt()
	{
		return indicesCount;
	}
	
	public FloatBuffer getVertexAttr()
	{
		return verticeAttributes;
	}
	public IntBuffer getVertexIdx()
	{
		return indices;
	}
}
