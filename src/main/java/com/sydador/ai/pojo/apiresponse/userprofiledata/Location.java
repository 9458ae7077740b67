/*
 * Empty placeholder type with no fields or behavior of its own.
 */
package com.sydador.ai.pojo.apiresponse.userprofiledata;

public class Location {
}
