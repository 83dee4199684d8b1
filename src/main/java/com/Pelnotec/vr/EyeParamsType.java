/*
 * Names the two eyes, left and right.
 */
package com.Pelnotec.vr;

public enum EyeParamsType {
	EyeParamsTypeLeft, 
	EyeParamsTypeRight,
};
