package com.hw.filter;

public class CreateFactory {
	
	// type 0: formal codec, type 1: demo codec, anything else: null

	
	public static BaseEncoder get_encode(int entype,int arg0,int arg1)
	{
		// Stays null for any entype other than 0 or 1, so callers must check the result.
		BaseEncoder encoder = null;;
		if (entype == 0) {
			encoder = new EncodeFormal(arg0,arg1);
		} else if(entype == 1) {
			encoder = new EncodeDemo(arg0);
		}
		
		return encoder;
	}	
	
	public static BaseDecoder get_decode(int type,int arg0)
	{
		// Stays null for any type other than 0 or 1; arg0 is passed to either decoder constructor.
		BaseDecoder decoder = null;
		if (type == 0) {
			decoder = new DecodeFormal(arg0);
		} else if(type == 1) {
			decoder = new DecodeDemo(arg0);
		}
		return decoder;
	}
	
	
}
