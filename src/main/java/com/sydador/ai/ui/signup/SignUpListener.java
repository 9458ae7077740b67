package com.sydador.ai.ui.signup;

import com.sydador.ai.pojo.apiresponse.RegistrationResponseModel;
import com.sydador.ai.ui.login.LoginModelListener;

/**
 * The log-in chain's steps, which a new account goes through after its registration, and the
 * registration's own answer.
 */
public interface SignUpListener extends LoginModelListener {

    void handleSignUpResult(RegistrationResponseModel registrationResponseModel);
}
