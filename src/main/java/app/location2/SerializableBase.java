/*
 * Empty base class that is Serializable and Cloneable, with a fixed serial version.
 */
package app.location2;

import java.io.Serializable;

public class SerializableBase implements Serializable, Cloneable {
    private static final long serialVersionUID = -8423862338752236060L;
}
