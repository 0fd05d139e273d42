/*
 * Enumerates the four HTTP verbs GET, POST, DELETE and PUT.
 */
package com.norvelor.G7Annotation.Network.Http;

public enum G7HttpMethod {
	GET, POST, DELETE, PUT,
}
