/*
 * Groups up to four UploadLogEntity results: error, login, http and zip. The three-argument
 * constructor leaves zipLog null, and zipLog has no getter or setter, so only the four-argument
 * constructor sets it.
 */
package com.pelmevex.app63481.entity;

public class UploadLogGroup {
    /**
     * These fields are package-private, so classes in this package can read zipLog directly even
     * without an accessor.
     */
    UploadLogEntity erorLog;
    UploadLogEntity loginLog;
    UploadLogEntity httpLog;
    UploadLogEntity zipLog;

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog){
        this.erorLog=erorLog;
        this.loginLog=loginLog;
        this.httpLog=httpLog;
    }

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog){
        this.erorLog=erorLog;
        this.loginLog=loginLog;
        this.httpLog=httpLog;
        this.zipLog=zipLog;
    }

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }
}
