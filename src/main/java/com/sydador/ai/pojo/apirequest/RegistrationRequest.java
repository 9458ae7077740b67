package com.sydador.ai.pojo.apirequest;

/**
 * Request body for registering a new user.
 */
public class RegistrationRequest {
}
