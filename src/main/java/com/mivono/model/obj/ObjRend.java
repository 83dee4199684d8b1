/*
 * Loads a Wavefront OBJ model into a parser builder and turns it into GPU drawables held by one
 * scene. Load must run before upload. upload groups the parsed faces into runs that share a
 * material, splits quads into triangles and fills missing normals. It then packs each run into
 * vertex and index buffers, loads its texture and adds one drawable per run, which draw then
 * renders.
 */
package com.mivono.model.obj;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mivono.render.Scene;
import com.mivono.render.Spirit;
import com.ralrito.utils.LogDebug;
import com.owens.oobjloader.builder.Build;
import com.owens.oobjloader.builder.Face;
import com.owens.oobjloader.builder.FaceVertex;
import com.owens.oobjloader.builder.Material;
import com.owens.oobjloader.parser.Parse;
import com.alberen.utils.ShaderUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ObjRend 
{
	private static final String TAG = "ObjRend";
	/**
	 * Receives the parsed OBJ data from Load and is read by upload and getMaterialID.
	 */
	private Build builder                 = null;
	private Scene m_scene                = null;

	public ObjRend()
	{
		builder         = new Build();
		m_scene         = new Scene();
	}

	/**
	 * calc missing vertex normals
	 */
	private static void calcMissingVertexNormals(ArrayList<Face> all_faces) 
	{
		// Vertices without a normal take the normal of their face.
		for (Face face_triangle : all_faces) 
		{
			// Computes faceNormal, which is used below for any vertex lacking its own normal.
			face_triangle.calculateTriangleNormal();
		
			for (int idx = 0; idx < face_triangle.vertices.size(); idx ++) 
			{
				FaceVertex fv = face_triangle.vertices.get(idx);
				
				if (fv.n == null) 
				{
					// A new vertex replaces fv in this face only, instead of setting fv.n, so
					// another face sharing fv, such as the other half of a split quad, is left
					// untouched and gets its own face normal.
					FaceVertex new_fv = new FaceVertex();
					
					new_fv.v = fv.v;
					new_fv.t = fv.t;
					new_fv.n = face_triangle.faceNormal;
				
					face_triangle.vertices.set(idx, new_fv);
				}	
			}
		}
	}
	
	/**
	 * Divvy up all the faces based on the material ID used for each face.
	 * @return ArrayList<Face> faces zipped into ArrayLists, one ArrayList<Face> list per run of faces with the same material.
	 */
	private static ArrayList<ArrayList<Face>> createFaceListsByMaterial(Build builder)
	{
		Material material_current = null;
		ArrayList<ArrayList<Face>> all_fs = new ArrayList<ArrayList<Face>>();
		
		// Our current list of faces with the same material.  We'll eventually append these and
		// reset this variable whenever we find we have a new material.
		ArrayList<Face> same_material_faces = new ArrayList<Face>();

		// Runs are split whenever the material reference changes, so one material in non-adjacent
		// runs gives several lists: materials A, A, B, A yield [[A, A], [B], [A]].
		for (Face face : builder.faces) {
			if (face.material != material_current) {
				if (!same_material_faces.isEmpty()) {
					LogDebug.i(TAG, "Adding list of " + same_material_faces.size() + " triangle faces" +
							" with material " + material_current + "  to our list of lists of faces.");
					all_fs.add(same_material_faces);
				}
				
				LogDebug.i(TAG, "Creating new list of faces for material " + face.material);
				material_current = face.material;
				same_material_faces = new ArrayList<Face>();
			}
			
			same_material_faces.add(face);	
		}
		
		// Flush the last run; an empty builder returns an empty list.
		if (!same_material_faces.isEmpty()) {
			LogDebug.i(TAG, "Adding list of " + same_material_faces.size() + " triangle faces" +
					" with material " + material_current + "  to our list of lists of faces.");
			all_fs.add(same_material_faces);
		}
		
		return all_fs;
	}

	private int getMaterialID(Material material)
	{
		String tex_file_name = null;

		boolean texture_found = (material != null && material.mapKdFilename != null);

		if (!texture_found)
		{
			// Fallback image used when the material names no diffuse texture.
			tex_file_name = "/storage/emulated/0/worksdir/obj/glass/white.png";
		}
		else {
			File objFile = new File(builder.objFilename);
			// Texture names are resolved against the OBJ file's directory; with no parent
			// directory, File treats the name on its own.
			File tex_file = new File(objFile.getParent(), material.mapKdFilename);
			tex_file_name = tex_file.getAbsolutePath();
		}

		Bitmap bmp = BitmapFactory.decodeFile(tex_file_name, null);

		// Stays -1 when the image can't be decoded, so the drawable then gets -1 as its texture
		// id.
		int texid  = -1;
		if( bmp != null)
		{
			int gen_sz = 1;
			int []mats = new int[1];
			texid = ShaderUtils.s_genTexId(gen_sz, mats);
			// Only a non-negative id is given parameters and image data; either step failing
			// returns -1.
			if( texid >= 0)
			{
				int tex_target = 1;
				int ret = ShaderUtils.s_setTexParam(tex_target);
				if (ret < 0)
				{
					return -1;
				}

				ret = ShaderUtils.s_texImage2D(tex_target, texid, bmp);
				if (ret < 0)
				{
					return -1;
				}

				bmp.recycle();
			}
		}

		return texid;
	}

	/**
	 * Split out our quads for those that have just triangles
	 * @param all_triangles ArrayList<Face> of all the faces.
	 */
	private static ArrayList<Face> splitQuads(ArrayList<Face> all_triangles)
	{
		ArrayList<Face> triangles = new ArrayList<Face>();
		int num_quads_blender = 0;
		int num_tri_blender = 0;
		int num_poly_complicated = 0;

		// Faces with fewer than 3 vertices also fall to the last branch and are dropped.
		for (Face quad_or_triangle : all_triangles) {
			if (quad_or_triangle.vertices.size() == 3) {
				num_tri_blender++;
				triangles.add(quad_or_triangle);

			} else if (quad_or_triangle.vertices.size() == 4) {
				num_quads_blender++;
				
				FaceVertex v0 = quad_or_triangle.vertices.get(0);
				FaceVertex v1 = quad_or_triangle.vertices.get(1);
				FaceVertex v2 = quad_or_triangle.vertices.get(2);
				FaceVertex v3 = quad_or_triangle.vertices.get(3);
				
				// The quad is cut along the v0-v2 diagonal, keeping vertex order, so quad ABCD
				// becomes ABC and ACD, both with the quad's map and material.
				Face triangle1 = new Face();
				triangle1.map = quad_or_triangle.map;
				triangle1.material = quad_or_triangle.material;
				triangle1.add(v0);
				triangle1.add(v1);
				triangle1.add(v2);					
				triangles.add(triangle1);
				
				Face triangle2 = new Face();
				triangle2.map = quad_or_triangle.map;
				triangle2.material = quad_or_triangle.material;
				triangle2.add(v0);
				triangle2.add(v2);
				triangle2.add(v3);					
				triangles.add(triangle2);
				
			} else {
				// polygons with more than 4 vertices are dropped
				num_poly_complicated++;
			}
		}
		
		// Count up the vertex normals from the post-split triangles.
		int num_tri_with_full_normals = 0;
		int num_tri_with_full_uvs = 0;
		for (Face triangle : triangles) {
			if (triangle.vertices.get(0).n != null && triangle.vertices.get(1).n != null && triangle.vertices.get(2).n != null) {
				num_tri_with_full_normals++;
			}
			if (triangle.vertices.get(0).t != null && triangle.vertices.get(1).t != null && triangle.vertices.get(2).t != null) {
				num_tri_with_full_uvs++;
			}
		}

		LogDebug.i(TAG, "Building VBO, originally " + all_triangles.size() + " faces, of which originally " +
				num_tri_blender + " triangles, " + num_quads_blender + " quads," +
				"  and  " + num_poly_complicated + " n-polygons with more than 4 vertices" +
				" that were dropped.");	
		LogDebug.i(TAG, "Triangle list has " + triangles.size() + " rendered triangles of which " +
				num_tri_with_full_normals + " have normals for all vertices and " + num_tri_with_full_uvs +
				" have texture coords for all vertices.");
		
		return triangles;
	}

	/**
	 * Load obj file
	 * @param obj_file_name path of obj file
	 */
	public int Load(String obj_file_name)
	{
		// Returns -1 when the file is missing or can't be read, and 0 once parsing completes.
		try 
		{
			new Parse(builder, obj_file_name);
		}	

		catch (FileNotFoundException e) 
		{
			LogDebug.e(TAG, "Exception loading object!  e=" + e);
			e.printStackTrace();

			return -1;
		}
		catch (IOException e) 
		{
			LogDebug.e(TAG, "Exception loading object!  e=" + e);
			e.printStackTrace();

			return -1;
		}

		return 0;
	}

	/**
	 * draw object
	 */
	public int draw()
	{
		int ret = m_scene.render();

		return ret;
	}

	/**
	 * Upload object to GPU
	 */
	public int upload()
	{
		ArrayList<ArrayList<Face>> all_fs = createFaceListsByMaterial(builder);

		// Holds the last BuildArray result, so upload returns 0 when there are no faces or every
		// run had no triangles.
		int ret = 0;

		for (ArrayList<Face> all_faces : all_fs) 
		{
			if (all_faces.isEmpty()) 
			{
				LogDebug.i(TAG, "ERROR: got an empty face list.  That shouldn't be possible.");
				continue;
			}

			// Splitting comes before normal filling, so every vertex of both halves of a quad gets
			// a normal.
			ArrayList<Face> triangles = splitQuads(all_faces);

			LogDebug.i(TAG, "Calculating any missing vertex normals.");
			calcMissingVertexNormals(triangles);

			LogDebug.i(TAG, "Ready to build VBO of " + triangles.size() + " triangles");
			// Runs whose faces all had more than 4 or fewer than 3 vertices end up empty and are
			// skipped.
			if (triangles.size() <= 0 ) {
				continue;
			}

			LogDebug.i(TAG, "Building VBO");

			// Now build the VBO from the list of Face objects parsed from the OBJ file.
			VertexArray vbo = new VertexArray();
			ret = vbo.BuildArray(triangles);

			if (ret >= 0)
			{
				// Every face in the run shares one material by construction, so the first face's
				// material stands for all of them.
				int texid = getMaterialID(all_faces.get(0).material);

				// add object
				Spirit drawable = new Spirit(vbo.getVertexIdx(),
						vbo.getVertexAttr(),
						vbo.getIdxCnt(),
						texid);

				m_scene.addVBO(drawable);
			}
			else
			{
				LogDebug.e(TAG, "BuildArray fail");
				// Stops at the first failed run and returns its negative result; drawables from
				// earlier runs stay in the scene.
				break;
			}

		}

		return ret;
	}
	
}
