package com.hw.filter;

public class DecodeCache {

	public static final String TAG = "DecodeCache";

	private int m_nCache_Idx = 0;

	private long m_nCache_pts = 0;
	/**
	 * -1 marks that no pts has been cached yet; the first cache_info call sets it once.
	 */
	private long m_first_pts = -1;
	private int m_nDeliver_Idx = 0;

	// used to compute the dst time
	private int m_nfps = 15;

	public void release()
	{
	
	}

	public int set_fps(int nfps)
	{
		// Zero or negative is rejected, which keeps get_dst_time from dividing by zero.
		if (nfps <= 0) {
			return -1;
		}
		
		m_nfps = nfps;
		
		return 0;
	}
	
	public void after_deliver()
	{
		m_nDeliver_Idx++;
	}
	

	/**
	 * Caches an output buffer index and its presentation time.
	 * 
	 * @param idx
	 *            output buffer index
	 * @param pts
	 *            presentation time of that buffer
	 */
	public void cache_info(int idx, long pts) 
	{
		if (this.m_first_pts == -1) {
			m_first_pts = pts;
		}

		this.m_nCache_Idx = idx;
		this.m_nCache_pts = pts;
	}
	

	public long get_dst_time() {

		// The first pts plus one frame interval per delivered frame, in microseconds: at 15 fps, 3
		// deliveries after a first pts of 0 give 200000.
		return (this.m_first_pts + (m_nDeliver_Idx * 1000000L) / m_nfps);
	}

	public long get_cache_time() {
		return m_nCache_pts;
	}

	public int pop_cache_idx() {
		int idx = m_nCache_Idx;

		// -1 marks the slot as taken, so a second pop before the next cache_info returns -1.
		m_nCache_Idx = -1;

		return idx;
	}

}
