/*
 * Loads a sticker configuration (a JSON "config2" or "config" file from assets or local storage),
 * groups its texture entries by face index, and resolves every animation frame to an image path
 * that must exist on disk. Loading runs read, parse and path building in that order. Parsing fills
 * m_TextureList and the scalar settings, and path building reads both plus the stored folder to
 * fill m_GiftUrlListArray. The per-texture getters normalize the face index with checkFaceIndex
 * and usually wrap the texture index with checkIndex before reading one bean field. Errors are
 * negative codes and 0 means success.
 */
package com.welsatix.image;

import android.content.Context;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTFileUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTStringUtils;
import com.welsatix.utils.MTUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MTFaceUInfoManager
{
	private static final String TAG = "MTFaceUInfoManager";
	private static final int COMMON_EFACEINDEX = 0;    //若该贴纸不关心人脸索引或贴纸为多人贴纸且每张人脸的资源都一样，设置该索引，其余情况不要设置该索引
	private MTFaceUInfoBean mFaceUInfoBean = null;
	/**
	 * Face index to its texture beans in config order; after parsing, textures declared for
	 * COMMON_EFACEINDEX are appended to every face list and that key is removed.
	 */
	private Map<Integer, List<MTFaceUInfoBean.TextureBean>> m_TextureList = null;
	/**
	 * Face index to a list holding one List<String> of frame paths per texture, in the same order
	 * as that face's m_TextureList entry; null until path building succeeds.
	 */
	private Map<Integer, List<Object>> m_GiftUrlListArray = null;
	
	private String m_FaceuGiftFolder = null;
	/**
	 * Set by setEndOfFlag; while true, getPropertyImageUrlList returns null, and only clear resets
	 * it.
	 */
	private boolean m_EndOfFlags = false;
	
	
	
	private String  m_EffectName;
	private String  m_EffectID ;
	private int     m_Type;
	private int     m_Loop = 0;
	private String  m_Version;
	private String  m_Music;
	private String  instructions;
	private int     m_Framerate;
	private int     faceCount;
	
	public MTFaceUInfoManager()
	{
		m_TextureList = new HashMap<Integer, List<MTFaceUInfoBean.TextureBean>>();
	}
	
	/**
	 * Maps a caller's face index to a key of m_TextureList: with faceCount 0 or 1 the result is
	 * always 1; otherwise values below 0 or above faceCount become 1 and 0..faceCount pass
	 * through, e.g. faceCount 3 gives 2 for 2 and 1 for 5.
	 */
	private int checkFaceIndex(int faceIndex){
		int ret  =	(faceIndex < 0  || faceIndex > faceCount) ? 1 : faceIndex;
		
		return faceCount >1 ? ret : 1;
	}
	
	/**
	 * Wraps an index past the end of the face's texture list back into range, e.g. 7 with 3
	 * textures gives 1; the face must have a non-empty list, or the lookup or modulo throws.
	 */
	private int checkIndex(int faceIndex, int index){
		return (index >= m_TextureList.get(faceIndex).size()) ? index % m_TextureList.get(faceIndex).size() : index;
	}
	
	private int loadFaceUConfig(Context context, String giftFolder)
	{
		int iRet;
		
		// "config2" is tried first and "config" only as a fallback; if neither exists the result
		// is -23.
		String configFile = MTStringUtils.appendUrlString(giftFolder, "config2");
		do {
			if (!MTFileUtils.isFileExists(configFile)) {
				configFile = MTStringUtils.appendUrlString(giftFolder, "config");
				if (!MTFileUtils.isFileExists(configFile)) {
					iRet = -23;
					break;
				}
			}
			
			InputStreamReader reader = null;
			
			// With a Context the path is opened from the APK assets, otherwise from the file
			// system.
			try {
				if (context != null){
					reader = new InputStreamReader(context.getAssets().open(configFile));
				}
				else{
					reader = new InputStreamReader(new FileInputStream(configFile));
				}
				BufferedReader bufReader = new BufferedReader(reader);

				String line = "";
				String result = "";
				while ((line = bufReader.readLine()) != null) {
					// Lines are joined without separators, so the parser sees the whole file as
					// one string.
					result += line;
				}
				bufReader.close();
				reader.close();
				
				// The folder must be stored before parsing so getGiftUrlListArray, called next,
				// can build paths under it.
				m_FaceuGiftFolder = giftFolder;
				iRet = parseFaceUJson(result);
				if (0 == iRet)
				{
					// Parsing succeeded, so every frame path is now resolved; a missing required
					// frame makes this null and the load fails with -65556.
					m_GiftUrlListArray = getGiftUrlListArray();
					if (null == m_GiftUrlListArray) {
						iRet = -65556;
						break;
					}
				}
				
			} catch (IOException e) {
				// Any read failure maps to -65553.
				iRet = -65553;
				e.printStackTrace();
			}

		} while (false);
		
		if (iRet != 0) {
			MTLog.i(TAG, "loadFaceUConfig");
		}
		
		return iRet;
		
	}
	
	/**
	 * Deserializes the JSON into MTFaceUInfoBean, copies its top-level settings into fields, and
	 * builds m_TextureList; an empty string gives -65554, a null bean -35, and any exception
	 * during grouping (for example a null texture list) gives -65555.
	 */
	private int parseFaceUJson(String result)
	{
		int iRet = 0;

		do {
			if (!MTUtils.isValidString(result))
			{
				iRet = -65554;
				break;
			}
			
			try {
				mFaceUInfoBean = MTJSONUtils.fromJson(result, MTFaceUInfoBean.class);
				if (null == mFaceUInfoBean) {
					iRet = -35;
					break;
				}
				m_EffectName = mFaceUInfoBean.getName();
				m_EffectID = mFaceUInfoBean.getID();
				m_Type = mFaceUInfoBean.getType();
				m_Loop = mFaceUInfoBean.getLoop();
				m_Version = mFaceUInfoBean.getVersion();
				m_Music = mFaceUInfoBean.getMusic();
				m_Framerate= mFaceUInfoBean.getFramerate();
				instructions = mFaceUInfoBean.getInstructions();
				faceCount = mFaceUInfoBean.getSefacecount();
				
				MTFaceUInfoBean.TextureBean info;

				// Null entries are skipped; the rest are appended to the list for their
				// efaceindex, which is created on first use, so config order is kept per face.
				for (int i = 0; i < mFaceUInfoBean.texture.size(); ++i) {

					info = mFaceUInfoBean.texture.get(i);
					if(info != null){
						if (m_TextureList.get(info.efaceindex) != null) {
							m_TextureList.get(info.efaceindex).add(info);
						} else {
							List<MTFaceUInfoBean.TextureBean> infoList = new ArrayList<MTFaceUInfoBean.TextureBean>();
							infoList.add(info);
							m_TextureList.put(info.efaceindex, infoList);
						}
					}
				}
			
				//merge COMMON_EFACEINDEX textures into every other face
				if(m_TextureList.containsKey(COMMON_EFACEINDEX)){
					// When only the common index is present, its textures are given to every
					// numbered face that checkFaceIndex can return.
					List<MTFaceUInfoBean.TextureBean> infoList =  m_TextureList.remove(COMMON_EFACEINDEX);    //Remove  COMMON_EFACEINDEX
					// Example: faceCount 2 with only common textures A gives {1:[A], 2:[A]};
					// faceCount 0 still creates face 1 because of Math.max.
					if (m_TextureList.isEmpty()) {
						for (int face = 1; face <= Math.max(faceCount, 1); face++) {
							m_TextureList.put(face, new ArrayList<MTFaceUInfoBean.TextureBean>());
						}
					}
					// Common textures go after each face's own ones, e.g. {0:[A], 1:[B], 2:[C]}
					// becomes {1:[B,A], 2:[C,A]}; the same bean objects are shared by all faces.
					Iterator<Integer> iterator = m_TextureList.keySet().iterator();
					while (iterator.hasNext()) {
						m_TextureList.get(iterator.next()).addAll(infoList);
					}
				}
			} catch (Exception e) {
				iRet = -65555;
				e.printStackTrace();
			}
		} while (false);

		return iRet;
	}
	
	/**
	 * Builds the frame file name from imageName, frameId and ".png", e.g. "hat" and 3 give
	 * "hat3.png"; unlike most getters, the texture index is not wrapped.
	 */
	public String GetImageName(int faceIndex, int index, int frameId)
	{
		faceIndex= checkFaceIndex(faceIndex);

		return m_TextureList.get(faceIndex).get(index).imageName + frameId + ".png";
	}
	
	/**
	 * Sums getTextureFrameCount over the face's textures, so skipped frames are counted too.
	 */
	public int GetImageTotalNum(int faceIndex)
	{
		int iNum = 0;
		for (int i = 0; i < getTextureNum(faceIndex); i++) {
			iNum += getTextureFrameCount(faceIndex, i);
		}
		return iNum;
	}
	
	/**
	 * Empties the maps in place and clears the end flag; scalar settings and the folder keep their
	 * values until the next parse.
	 */
	public void clear()
	{
		if (m_GiftUrlListArray != null)
		{
			m_GiftUrlListArray.clear();
		}
		
		mFaceUInfoBean = null;
		
		if (m_TextureList != null)
		{
			m_TextureList.clear();
		}
		
		m_EndOfFlags = false;
	}
	
	/**
	 * A config without a face count reports 1 once frame paths exist, and 0 before.
	 */
	public int getFaceCount(){
		return (faceCount == 0) ? (m_GiftUrlListArray != null ? 1 : 0) : faceCount;
	}
	public int getFramerate(){
		return m_Framerate;
	}
	/**
	 * Returns the cached map if it has entries; otherwise builds it and returns null as soon as a
	 * required frame file is missing.
	 */
	public Map<Integer, List<Object>> getGiftUrlListArray()
	{
		if (m_TextureList.isEmpty()) {
			return null;
		}
		
		if (m_GiftUrlListArray != null && !m_GiftUrlListArray.isEmpty()) {
			return m_GiftUrlListArray;
		}
		
		Iterator<Integer> iterator = m_TextureList.keySet().iterator();

		while (iterator.hasNext()) {
			int faceindex  = iterator.next();
			int textureNum = getTextureNum(faceindex);
			for (int texIndex = 0; texIndex < textureNum; texIndex++) {

				List<Object> GiftUrlList = new ArrayList<Object>();
				List<String> imageList = new ArrayList<String>();
				int frameCount = getTextureFrameCount(faceindex, texIndex);
				int skipCount = getSkipCount(faceindex,texIndex);
				// Frame ids run from 0 to mframeCount + skipcount - 1; e.g. folder "/s", imageName
				// "hat" and frame 2 give "/s/hat/hat2.png".
				for (int frameId = 0; frameId < frameCount; frameId++) {
					// 拼装图片全路径
					String url = m_FaceuGiftFolder + "/" + getImageFolderName(faceindex, texIndex, frameId) + "/";
					url += GetImageName(faceindex, texIndex, frameId);

					if (!MTFileUtils.isFileExists(url)) {
						MTLog.e(TAG, "getGiftUrlListArray file not exist:" + url);
						// missing frames inside the skip range are tolerated
						if(frameId <= 0 || frameId > skipCount) {
							return null;
						}
					}else{
						//add url
						imageList.add(url);
					}
				}

				if (m_GiftUrlListArray == null) {
					m_GiftUrlListArray = new HashMap<Integer, List<Object>>();
				}
				
				// Each texture adds one list to its face's entry, so entry position i matches
				// texture i of m_TextureList.
				if(m_GiftUrlListArray.get(faceindex) != null) {
					//add image list to the existing entry
					m_GiftUrlListArray.get(faceindex).add(imageList);
				 } else {
					GiftUrlList.add(imageList);
					m_GiftUrlListArray.put(faceindex, GiftUrlList);
				}
			}
		}
		return m_GiftUrlListArray;
	}
	
	public String getImageFolderName(int faceIndex, int index, int frameId)
	{
		faceIndex= checkFaceIndex(faceIndex);
		
		return m_TextureList.get(faceIndex).get(index).imageName;
	}
	
	public String getInstructions()
	{
		return instructions;
	}
	
	public String getMusicFileName()
	{
		return m_Music;
	}
	
	/**
	 * Picks, for one frame, one path from each of the face's texture lists; empty lists are
	 * skipped, and an exception returns the paths gathered so far.
	 */
	public List<String> getPropertyImageUrlList(int faceIndex, int frameId)
	{
		if (frameId < 0) frameId = 0;

		if (m_TextureList.size() == 0
				|| m_GiftUrlListArray == null
				|| m_EndOfFlags)
		{
			return null;
		}
		
		faceIndex = checkFaceIndex(faceIndex);
		
		MTLog.i(TAG, "getPropertyImageUrlList: faceIndex=" + faceIndex + " faceCount=" + m_GiftUrlListArray.keySet().toString());
		// With one face or none, checkFaceIndex always yields 1, so this check only applies to
		// multi-face configs.
		if (!m_GiftUrlListArray.keySet().contains(faceIndex) && faceCount > 1) {
			return null;
		}
			

		List<String> imageList = new ArrayList<String>();
		try {
			for (int i = 0; i < m_GiftUrlListArray.get(faceIndex).size(); i++) {
				List<String> urlList = (List<String>) m_GiftUrlListArray.get(faceIndex).get(i);
				if (urlList == null || urlList.size() <= 0) {
					continue;
				}
				// Looping configs wrap; with m_Loop 0 the last frame is held, e.g. 4 paths and
				// frame 6 give index 2 when looping and 3 otherwise.
				int pos = frameId % urlList.size();
				if (frameId >= urlList.size() && (0 == m_Loop)) {
					pos = urlList.size() - 1;
				}
				imageList.add(urlList.get(pos));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageList;
	}
	
	public int getPropertyImageUrlListSize(int faceIndex, int index)
	{
		faceIndex= checkFaceIndex(faceIndex);
		// The index is wrapped against the texture count, which equals the number of path lists
		// stored for the face.
		index = checkIndex(faceIndex, index);
		
		return ((List<String>) m_GiftUrlListArray.get(faceIndex).get(index)).size();
	}
	
	public int getSkipCount(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).skipcount;
	}
	
	public int getTexExpressionType(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).expressiontype;
	}
	
	public int getTextureFaceCount(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).mfaceCount;
	}
	
	public String getTextureFolderName(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		// Same wrap as checkIndex, written inline.
		if (index >= m_TextureList.get(faceIndex).size()) {
			index %= m_TextureList.get(faceIndex).size();
		}
		
		return m_TextureList.get(faceIndex).get(index).imageName;
	}
	
	/**
	 * Folds the face's mframeCount values (skip counts excluded) through
	 * MTMathUtils.minCommonMultiple starting from 1; any exception returns the value reached so
	 * far.
	 */
	public int getTextureFrameCntMultiple(int faceIndex)
	{
		int mul = 1;
		faceIndex = checkFaceIndex(faceIndex);
		try {
			for (int j = 0; j < m_TextureList.get(faceIndex).size(); j++) {
				mul = MTMathUtils.minCommonMultiple(mul, m_TextureList.get(faceIndex).get(j).mframeCount);
			}
		} catch (Exception e) {
		}
		return mul;
	}
	
	public int getTextureFrameCount(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		// Includes skipcount, matching the number of frame ids that getGiftUrlListArray iterates.
		return m_TextureList.get(faceIndex).get(index).mframeCount + m_TextureList.get(faceIndex).get(index).skipcount;
	}
	
	/**
	 * Height is read from asize_offset_y, just as getTextureW reads asize_offset_x.
	 */
	public int getTextureH(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);

		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).asize_offset_y;
	}
	
	public int getTextureLandAnchorOffsetX(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).land_anchor_offset_x;
	}
	
	public int getTextureLandAnchorOffsetY(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).land_anchor_offset_y;
	}
	
	public float getTextureLandNewMidX(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).land_new_mid_x;
	}
	
	public float getTextureLandNewMidY(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		
		index = checkIndex(faceIndex, index);

		return  m_TextureList.get(faceIndex).get(index).land_new_mid_y;
	}
	
	public float getTextureLandScaleRatio(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return  m_TextureList.get(faceIndex).get(index).land_scale_ratio;
	}
	
	/**
	 * Largest mframeCount over all faces, without skip counts; 0 when no textures are loaded.
	 */
	public int getTextureMaxFrameCount()
	{
		int maxCount = 0;
		
		Iterator<Integer> iterator = m_TextureList.keySet().iterator();
		
		while(iterator.hasNext()) {
			List<MTFaceUInfoBean.TextureBean> textureBeans = m_TextureList.get(iterator.next());
			
			for (int i = 0, length = textureBeans.size(); i < length; i++) {
				if (maxCount < textureBeans.get(i).mframeCount) {
					maxCount = textureBeans.get(i).mframeCount;
				}
			}
		}
		
		return maxCount;
	}
	
	public int getTextureMidType(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).mid_Type;
	}
	
	public float getTextureMidX(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return (float) (m_TextureList.get(faceIndex).get(index).mid_x);
	}
	
	public float getTextureMidY(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return (float) (m_TextureList.get(faceIndex).get(index).mid_y);
	}
	
	public float getTextureNewMidX(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).new_mid_x;
	}
	
	public float getTextureNewMidY(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).new_mid_y;
	}
	
	/**
	 * A face without a list makes the lookup throw, which is caught and reported as 0 textures.
	 */
	public int getTextureNum(int faceIndex)
	{
		faceIndex = checkFaceIndex(faceIndex);
		int ret = 0;
		try {
			if (faceIndex < 0) {
				Iterator<Integer> iterator = m_TextureList.keySet().iterator();
				while(iterator.hasNext()){
					ret += m_TextureList.get(iterator.next()).size();
				}
			} else {
				ret = m_TextureList.get(faceIndex).size();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public int getTextureRadius(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).mradius;
	}
	
	public int getTextureRadiusType(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).radius_Type;
	}
	
	public float getTextureScaleRatio(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).scale_ratio;
	}
	
	public int getTextureScaleType(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).scale_Type;
	}
	
	public int getTextureW(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).asize_offset_x;
	}
	
	public int getTextureX(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).anchor_offset_x;
	}
	
	public int getTextureY(int faceIndex, int index)
	{
		faceIndex = checkFaceIndex(faceIndex);
		index = checkIndex(faceIndex, index);
		
		return m_TextureList.get(faceIndex).get(index).anchor_offset_y;
	}
	
	/**
	 * Both init methods share loadFaceUConfig; the Context only selects asset reading over file
	 * reading.
	 */
	public int initWithAssetsConfig(Context context, String assetsFolderName)
	{
		return loadFaceUConfig(context, assetsFolderName);
	}
	
	public int initWithLocalConfig(String localFolder)
	{
		return loadFaceUConfig(null, localFolder);
	}
	
	/**
	 * Unlike clear, also drops both maps and the folder, so any later call that reads
	 * m_TextureList throws NullPointerException.
	 */
	public void release()
	{
		clear();
		m_TextureList = null;
		m_GiftUrlListArray = null;
		m_FaceuGiftFolder = null;
	}
	
	/**
	 * Always returns 0.
	 */
	public int setEndOfFlag()
	{
		m_EndOfFlags = true;
		return 0;
	}
	
	public void setInstructions(String instructions)
	{
		this.instructions = instructions;
	}
}
