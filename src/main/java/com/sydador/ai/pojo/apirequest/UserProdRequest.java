/*
 * Large mutable parameter holder shared by many user and product requests: registration, user and
 * product ids, module, question, test, news and date values, flags and a request type, all held as
 * strings. Some fields are declared in the grouped list at the top and others beside their
 * accessors further down, but Java treats them alike, so where a field is declared has no effect.
 * Every field except deviceType starts null, and each setter stores its argument as is. A caller
 * therefore sets only the values a given request uses and leaves the rest null.
 */
package com.sydador.ai.pojo.apirequest;

public class UserProdRequest {
    /**
     * ASPuserFlag and ASPUserFlag are two distinct fields that differ only in the case of one
     * letter, each with its own getter and setter. Setting one leaves the other unchanged, and
     * null if it was never set.
     */
    private String regId,userId,type,fundavideo,module,ASPuserFlag,moduleName,  remark, ASPUserFlag, crStudent, elStudent,
            dl, qset,  questionId, qno, tp, answerString, ai, demoFlag, view, qsetId, testGym, reqType,wodDate,activeEv,manthanId;

    /**
     * Preset to "Android" on each new instance; no other field has a default.
     */
    private String deviceType="Android";

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getCrStudent() {
        return crStudent;
    }

    public void setCrStudent(String crStudent) {
        this.crStudent = crStudent;
    }

    public String getElStudent() {
        return elStudent;
    }

    public void setElStudent(String elStudent) {
        this.elStudent = elStudent;
    }

    /**
     * These accessors refer to qsetName, which is declared just below. Java allows a field to be
     * used before its declaration in a class body, so moving the field changes nothing.
     */
    public String getQsetName() {return qsetName;     }

    public void setQsetName(String qsetName) { this.qsetName = qsetName; }

    private String qsetName;
    public String getTestGymClassic() {
        return testGymClassic;
    }

    public void setTestGymClassic(String testGymClassic) {
        this.testGymClassic = testGymClassic;
    }
    private String testGymClassic;
    public String getProdDir() {
        return prodDir;
    }
    /**
     * Sits between getProdDir and setProdDir and reads ASPUserFlag, with a capital U, not the
     * ASPuserFlag returned by getASPuserFlag.
     */
    public String getASPUserFlag() {
        return ASPUserFlag;
    }

    public void setASPUserFlag(String ASPUserFlag) {
        this.ASPUserFlag = ASPUserFlag;
    }
    public void setProdDir(String prodDir) {
        this.prodDir = prodDir;
    }
    private String prodDir;

    public String getPRODTYPE() {
        return PRODTYPE;
    }

    public void setPRODTYPE(String PRODTYPE) {
        this.PRODTYPE = PRODTYPE;
    }

    private String PRODTYPE;

    public String getManthanId() {
        return manthanId;
    }

    public void setManthanId(String manthanId) {
        this.manthanId = manthanId;
    }

    public String getWodDate() {
        return wodDate;
    }

    public void setWodDate(String wodDate) {
        this.wodDate = wodDate;
    }

    public String getActiveEv() {
        return activeEv;
    }

    public void setActiveEv(String activeEv) {
        this.activeEv = activeEv;
    }

    public String getAi() {
        return ai;
    }

    public void setAi(String ai) {
        this.ai = ai;
    }

    public String getTestGym() {
        return testGym;
    }

    public void setTestGym(String testGym) {
        this.testGym = testGym;
    }

    /**
     * sp_id and rp_id keep their underscores in both the field and the accessor names, so callers
     * must use getSp_id and getRp_id exactly.
     */
    private String sp_id;

    public String getSp_id() {
        return sp_id;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }

    public String getRp_id() {
        return rp_id;
    }

    public void setRp_id(String rp_id) {
        this.rp_id = rp_id;
    }

    private String rp_id;

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    private String testId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * The accessor pair uses a lowercase q after get and set (getqId, setqId), matching the field
     * qId exactly.
     */
    public String getqId() {
        return qId;
    }

    public void setqId(String qId) {
        this.qId = qId;
    }

    private String qId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }
    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    private String newsDate;
    public String getModuleId() {
        return moduleId;
    }

    /**
     * Returns the lowercase-u field set only by setASPuserFlag; values passed to setASPUserFlag
     * never appear here.
     */
    public String getASPuserFlag() {
        return ASPuserFlag;
    }

    public void setASPuserFlag(String ASPuserFlag) {
        this.ASPuserFlag = ASPuserFlag;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    private String moduleId;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerString() {
        return answerString;
    }

    public void setAnswerString(String answerString) {
        this.answerString = answerString;
    }

    public String getQno() {
        return qno;
    }

    public void setQno(String qno) {
        this.qno = qno;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getFundavideo() {
        return fundavideo;
    }

    public void setFundavideo(String fundavideo) {
        this.fundavideo = fundavideo;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Reads olQ, which is not in the grouped list at the top; it is declared further down next to
     * getFileType.
     */
    public String getOlQ() {
        return olQ;
    }

    public void setOlQ(String olQ) {
        this.olQ = olQ;
    }

    public String getProdCat() {
        return prodCat;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public String getDemoFlag() {
        return demoFlag;
    }

    public void setDemoFlag(String demoFlag) {
        this.demoFlag = demoFlag;
    }

    public String getQset() {
        return qset;
    }

    public void setQset(String qset) {
        this.qset = qset;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    /**
     * prodCat, olQ, fileType and prodId are declared here, after the accessors that use them, and
     * separately from the grouped list at the top. Each starts null like the rest.
     */
    private String prodCat;
    public String getFileType() {
        return fileType;
    }
    private String olQ;

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    private String fileType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    private String prodId;

}
