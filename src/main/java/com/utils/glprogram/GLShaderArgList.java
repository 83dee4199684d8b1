/*
 * Ordered list of GLShaderArg entries with lookup by name; GLProgram keeps one list for attributes
 * and one for uniforms.
 */
package com.utils.glprogram;

import java.util.ArrayList;

public class GLShaderArgList {
    public GLShaderArgList() {
        mList = new ArrayList<>();
    }

    public void add(GLShaderArg arg) {
        mList.add(arg);
    }

    /**
     * Linear scan that returns the first entry with an equal name, or null if there is none.
     * Duplicate names are allowed, and later ones are never found. A null name throws
     * NullPointerException.
     */
    public GLShaderArg getFromeName(String name) {
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            GLShaderArg arg = mList.get(i);
            if (name.equals(arg.getName()))
                return arg;
        }
        return null;
    }

    /**
     * Builds an entry from the values reported by GL introspection.
     */
    public void add(String name, int handle, int type, int size) {
        GLShaderArg arg = new GLShaderArg();
        arg.setName(name);
        arg.setHandle(handle);
        arg.setType(type);
        arg.setSize(size);
        mList.add(arg);
    }

    private ArrayList<GLShaderArg> mList;
}
