/*
 * Builds an EDLinkNodeInfo for a scene node with a fixed style and a unique name, collects model
 * ids, scene items and a transform into it, and serializes it with getRoleInfo. Each call only
 * adds to or sets parts of the one held node, so getRoleInfo reflects everything done up to that
 * call.
 */
package com.welsatix.ogre;

import com.welsatix.ogre.edit.EDLinkNodeInfo;
import com.welsatix.ogre.edit.EDSceneItemInfo;
import com.welsatix.ogre.edit.EDTransformInfo;

import java.util.List;

public class MTOgreRoleCreator {
    private static final String TAG = "MTOgreRoleCreator";
    private EDLinkNodeInfo m_linkerNode = new EDLinkNodeInfo();
    private EDTransformInfo m_transform = new EDTransformInfo();
    private boolean animoji = false;
    private boolean ges_animo = false;
    private boolean poseTransDrive = false;
    /**
     * Both constructors set the style to SE_NODE_SCENENODE and the unique name; this one also adds
     * modeId as the first id.
     */
    public MTOgreRoleCreator(String childName, String modeId) {
        m_linkerNode.setSceneStyle("SE_NODE_SCENENODE");
        m_linkerNode.setUniqueName(childName);
        m_linkerNode.getIdArray().add(modeId);
    }
    
    public  MTOgreRoleCreator(String childName) {
    	m_linkerNode.setSceneStyle("SE_NODE_SCENENODE");
    	m_linkerNode.setUniqueName(childName);
    }
    
	/**
	 * The flag accessors read and write the link node itself, so the serialized output carries
	 * them.
	 */
	public boolean isAnimoji() {
		return m_linkerNode.isAnimoji();
	}

	public void setAnimoji(boolean animoji) {
		m_linkerNode.setAnimoji(animoji);
	}

	public boolean isGes_animo() {
		return m_linkerNode.isGes_animo();
	}

	public void setGes_animo(boolean ges_animo) {
		m_linkerNode.setGes_animo(ges_animo);
	}

	public boolean isPoseTransDrive() {
		return m_linkerNode.isPoseTransDrive();
	}

	public void setPoseTransDrive(boolean poseTransDrive) {
		m_linkerNode.setPoseTransDrive(poseTransDrive);
	}

    /**
     * Returns -1 and adds nothing for an empty id, 0 otherwise; a null id throws from isEmpty, and
     * duplicates are kept.
     */
    public int add(String modelId) {
        if (modelId.isEmpty())  {
            return -1;
        }
        m_linkerNode.getIdArray().add(modelId);
        return 0;
    }

    /**
     * Appends in list order; an empty list returns -1, unlike addIdArray, which returns 0.
     */
    public int addArray(List<String> modeIds) {
        if (modeIds.isEmpty()) {
            return -1;
        }
        List<String> ids = m_linkerNode.getIdArray();
        for (int i = 0; i < modeIds.size(); i++) {
            ids.add(modeIds.get(i));
        }
        return 0;
    }

    /**
     * Adds one new scene item rooted at rootNode on each call; an empty list adds nothing but
     * still returns 0.
     */
    public int addIdArray(String rootNode, List<String> idnum) {
        if (idnum.isEmpty()) {
            return 0;
        }

        List<EDSceneItemInfo> sceneItems = m_linkerNode.getSceneItemSet();
        EDSceneItemInfo sceneItem = new EDSceneItemInfo();
        sceneItem.setRoot(rootNode);
        sceneItem.setIdArray(idnum);

        sceneItems.add(sceneItem);
        return 0;
    }

    public String getRoleInfo() {
        return EDLinkNodeInfo.serialInfo(m_linkerNode);
    }

    /**
     * Copies scale, position and rotation, in w, x, y, z order, into the held m_transform and sets
     * that on the node; null returns -1.
     */
    public int setTransform(EDTransformInfo transf) {
        if (transf == null) {
            return -1;
        }
        m_transform.setScale(transf.getSx(), transf.getSy(), transf.getSz());
        m_transform.setPosition(transf.getPx(), transf.getPy(), transf.getPz());
        m_transform.setRotation(transf.getRw(),transf.getRx(), transf.getRy(),transf.getRz());
        m_linkerNode.setTransform(m_transform);
        return 0;
    }
}
