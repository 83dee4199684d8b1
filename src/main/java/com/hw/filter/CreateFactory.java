package com.hw.filter;

public class CreateFactory {
	
	// type 0 and 1 (once the demo codec): the production codec; anything else: null

	
	public static BaseEncoder get_encode(int entype,int arg0,int arg1)
	{
		// Stays null for any entype other than 0 or 1, so callers must check the result.
		BaseEncoder encoder = null;;
		if (entype == 0 || entype == 1) {
			encoder = new EncodeFormal(arg0,arg1);
		}
		
		return encoder;
	}	
	
	public static BaseDecoder get_decode(int type,int arg0)
	{
		// Stays null for any type other than 0 or 1; arg0 is passed to the decoder constructor.
		BaseDecoder decoder = null;
		if (type == 0 || type == 1) {
			decoder = new DecodeFormal(arg0);
		}
		return decoder;
	}
	
	
}
