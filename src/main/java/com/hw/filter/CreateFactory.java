package com.hw.filter;

public class CreateFactory {
	
	// type 0 and 1 (once the demo codec): the production codec; anything else: null

	
	public static BaseEncoder get_encode(int entype,int nMcdType,int nFormat)
	{
		// Stays null for any entype other than 0 or 1, so callers must check the result.
		BaseEncoder encoder = null;;
		if (entype == 0 || entype == 1) {
			encoder = new EncodeFormal(nMcdType,nFormat);
		}
		
		return encoder;
	}	
	
	public static BaseDecoder get_decode(int type,int nItemIdx)
	{
		// Stays null for any type other than 0 or 1; nItemIdx is passed to the decoder constructor.
		BaseDecoder decoder = null;
		if (type == 0 || type == 1) {
			decoder = new DecodeFormal(nItemIdx);
		}
		return decoder;
	}
	
	
}
