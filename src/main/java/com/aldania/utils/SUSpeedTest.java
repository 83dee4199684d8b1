/*
 * Drives SUSpeedManager: addSpeedInfo wraps four values into a range and queues it, and begin
 * builds the map, logging the items once more on success.
 */
package com.aldania.utils;

public class SUSpeedTest {
	private static final String TAG = "SUSpeedTest";
	
	private SUSpeedManager m_manager = new SUSpeedManager();
	
	public int begin() {
		
		int ret = m_manager.createSpeed();
		
		if( ret < 0 )
			return ret;
		
		m_manager.dump();
		
		return ret;
	}
	
	public int addSpeedInfo( long startTime, long EndTime, int Numerator, int denuminator ) {
		
		SUSpeedInfo info = new SUSpeedInfo();
		
		info.setStartTime(startTime);
		info.setEndTime(EndTime);
		
		info.setNumerator(Numerator);
		info.setDenominator(denuminator);
		
		m_manager.addUiSpeedInfo(info);
		
		return 0;
	}
	
	
}
