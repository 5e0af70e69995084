/*
 * Declares no fields or methods; an instance carries only its type, and Serializable lets it pass
 * through Java serialization.
 */
package com.aries.data.lang.profile;

import java.io.Serializable;

public class PiData implements Serializable {
}
