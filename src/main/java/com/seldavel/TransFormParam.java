/*
 * Carries the settings TransFormCtrl.prepare reads: prefer picks the starting style (0 play,
 * anything else edit), the two codecs decide whether the players share a surface, and the rest
 * goes to each player as URL and attribute JSON. Setters store values unchecked, so a null string
 * reaches getAttr's JSON as the text null.
 */
package com.seldavel;

public class TransFormParam 
{
	//prefer
    private int m_nPrefer = 0;

    //预览
	private String m_url = "";
	private String m_picpath = "";
	private int m_nStartTime = 0;
	private int m_nEndTime = 0;
	
	//编辑
	private String m_TrsUrl = "";
	/**
	 * The defaults of 90 by 90 and a gap of 3000 are sent as TRSWIDTH, TRSHEIGHT and IMGGAP.
	 */
	private int m_nTrsWidth = 90;
	private int m_nTrsHeight = 90;
	private int m_nThumbGap = 3000;
	
	/**
	 * Default 2 is the type MediaListen treats as thumbnail media, so the edit player records
	 * ThumbNum when prepared.
	 */
	private int m_nEditMediaType = 2;
	/**
	 * Both codecs default to 0, so the players count as matching unless one is changed.
	 */
	private int m_edit_codec = 0;	
	private int m_play_codec = 0;
	private int m_cache_level = 1;
  
	public int get_prefer()
	{
		return this.m_nPrefer;
	}
	
	public void set_prefer(int prefer)
	{
		this.m_nPrefer = prefer;
	}
	
	public String get_url()
	{
		return this.m_url;
	}
	
	public void set_url(String url)
	{
		this.m_url = url;
	}
	
	public String get_picpath()
	{
		return this.m_picpath;
	}
	
	public void set_picpath(String path)
	{
		this.m_picpath = path;
	}
	
	public int get_start_time()
	{
		return this.m_nStartTime;
	}
	
	public void set_start_time(int time)
	{
		this.m_nStartTime = time;
	}

	public int get_end_time()
	{
		return this.m_nEndTime;
	}
	
	public void set_end_time(int time)
	{
		this.m_nEndTime = time;
	}

////////////// play constant
	public int get_play_codec()
	{
		return this.m_play_codec;
	}
	
	public void set_play_codec(int codec)
	{
		this.m_play_codec = codec;
	}
	
	
////////////// edit constant
	public int get_edit_codec()
	{
		return this.m_edit_codec;
	}
	
	public void set_edit_codec(int codec)
	{
		this.m_edit_codec = codec;
	}
	
	public int get_edit_mediatype()
	{
		return m_nEditMediaType;
	}
	
	public void set_edit_mediatype( int type)
	{
		this.m_nEditMediaType = type;
	} 
	
	public String get_trs_url()
	{
		return this.m_TrsUrl;
	}
	
	public void set_trs_url(String url)
	{
		this.m_TrsUrl = url;
	}
	
	public int get_trs_width()
	{
		return this.m_nTrsWidth;
	}
	
	public void set_trs_width(int width)
	{
		this.m_nTrsWidth = width;
	}

	public int get_trs_height()
	{
		return this.m_nTrsHeight;
	}
	
	public void set_trs_height(int heigth)
	{
		this.m_nTrsHeight = heigth;
	}
	
	public int get_thumb_gap()
	{
		return this.m_nThumbGap;
	}
	
	public void set_thumb_gap(int gap)
	{
		this.m_nThumbGap = gap;
	}

	public int get_cache_level() 
	{
		return this.m_cache_level;
	}
	
	public void set_cache_level(int cachelevel)
	{
		this.m_cache_level = cachelevel;
	}
}
