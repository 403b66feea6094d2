/*
 * Carries the settings of one speech-recognition request: subject, reference text, recognize type,
 * whether intermediate results are wanted, session id, save file name and authorization. Instances
 * are made through the nested Builder, where callers chain its fluent methods and then call build.
 * Build's constructor copies all seven builder values into the new object. After that the object
 * is an ordinary mutable bean whose string setters reject null, and it no longer depends on the
 * builder.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified;

import kotlin.jvm.internal.Intrinsics;


public final class AsrDynamicParam {
    private String subject = "";
    private String refText = "";
    private String recognizeType = "";
    private boolean intermediateResult;
    private String sessionId = "";
    private String saveFileName = "";
    private String authorization = "";

    /**
     * Reads each value through the builder's getters at construction time. Strings and the boolean
     * land in this object's own fields, so changing the builder afterwards, or reusing it for
     * another build, leaves this instance unchanged. A null builder throws before any field is
     * read.
     */
    public AsrDynamicParam(Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");

        this.subject = builder.getSubject$lib_soe_release();
        this.refText = builder.getRefText$lib_soe_release();
        this.recognizeType = builder.getRecognizeType$lib_soe_release();
        this.saveFileName = builder.getSaveFileName$lib_soe_release();
        this.intermediateResult = builder.getIntermediateResult$lib_soe_release();
        this.sessionId = builder.getSessionId$lib_soe_release();
        this.authorization = builder.getAuthorization$lib_soe_release();
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        this.subject = subject;
    }

    public final String getRefText() {
        return this.refText;
    }

    public final void setRefText(String refText) {
        Intrinsics.checkParameterIsNotNull(refText, "<set-?>");
        this.refText = refText;
    }

    public final String getRecognizeType() {
        return this.recognizeType;
    }

    public final void setRecognizeType(String recognizeType) {
        Intrinsics.checkParameterIsNotNull(recognizeType, "<set-?>");
        this.recognizeType = recognizeType;
    }

    public final boolean getIntermediateResult() {
        return this.intermediateResult;
    }

    public final void setIntermediateResult(boolean intermediateResult) {
        this.intermediateResult = intermediateResult;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        Intrinsics.checkParameterIsNotNull(sessionId, "<set-?>");
        this.sessionId = sessionId;
    }

    public final String getSaveFileName() {
        return this.saveFileName;
    }

    public final void setSaveFileName(String saveFileName) {
        Intrinsics.checkParameterIsNotNull(saveFileName, "<set-?>");
        this.saveFileName = saveFileName;
    }

    public final String getAuthorization() {
        return this.authorization;
    }

    public final void setAuthorization(String authorization) {
        Intrinsics.checkParameterIsNotNull(authorization, "<set-?>");
        this.authorization = authorization;
    }

    /**
     * Collects values before build. Each field can be set either through the chainable methods,
     * which return this builder, or through the plain getter and setter pairs, which return
     * nothing and are what the outer constructor reads.
     */
    public static final class Builder {
        private String subject = "";
        private String refText = "";
        private String recognizeType = "";
        /**
         * Stays false unless intermediateResult(true) or its setter is called.
         */
        private boolean intermediateResult;
        /**
         * Starts empty, and only the sessionId method below substitutes a timestamp. A builder
         * whose sessionId method is never called builds an object with an empty session id, and
         * the plain setter for this field does no substitution.
         */
        private String sessionId = "";
        private String saveFileName = "";
        private String authorization = "";

        public Builder() {
        }

        public final String getSubject$lib_soe_release() {
            return this.subject;
        }

        public final void setSubject$lib_soe_release(String subject) {
            Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
            this.subject = subject;
        }

        public final String getRefText$lib_soe_release() {
            return this.refText;
        }

        public final void setRefText$lib_soe_release(String refText) {
            Intrinsics.checkParameterIsNotNull(refText, "<set-?>");
            this.refText = refText;
        }

        public final String getRecognizeType$lib_soe_release() {
            return this.recognizeType;
        }

        public final void setRecognizeType$lib_soe_release(String recognizeType) {
            Intrinsics.checkParameterIsNotNull(recognizeType, "<set-?>");
            this.recognizeType = recognizeType;
        }

        public final boolean getIntermediateResult$lib_soe_release() {
            return this.intermediateResult;
        }

        public final void setIntermediateResult$lib_soe_release(boolean intermediateResult) {
            this.intermediateResult = intermediateResult;
        }

        public final String getSessionId$lib_soe_release() {
            return this.sessionId;
        }

        public final void setSessionId$lib_soe_release(String sessionId) {
            Intrinsics.checkParameterIsNotNull(sessionId, "<set-?>");
            this.sessionId = sessionId;
        }

        public final String getSaveFileName$lib_soe_release() {
            return this.saveFileName;
        }

        public final void setSaveFileName$lib_soe_release(String saveFileName) {
            Intrinsics.checkParameterIsNotNull(saveFileName, "<set-?>");
            this.saveFileName = saveFileName;
        }

        public final String getAuthorization$lib_soe_release() {
            return this.authorization;
        }

        public final void setAuthorization$lib_soe_release(String authorization) {
            Intrinsics.checkParameterIsNotNull(authorization, "<set-?>");
            this.authorization = authorization;
        }

        /**
         * Each chainable method checks its argument for null, stores it and returns the same
         * builder. Calls can therefore come in any order, and a later call for the same field
         * overwrites an earlier one.
         */
        public final Builder subject(String subject) {
            Intrinsics.checkParameterIsNotNull(subject, "subject");
            this.subject = subject;
            return this;
        }

        public final Builder recognizeType(String recognizeType) {
            Intrinsics.checkParameterIsNotNull(recognizeType, "recognizeType");
            this.recognizeType = recognizeType;
            return this;
        }

        public final Builder refText(String refText) {
            Intrinsics.checkParameterIsNotNull(refText, "refText");
            this.refText = refText;
            return this;
        }

        public final Builder intermediateResult(boolean intermediateResult) {
            this.intermediateResult = intermediateResult;
            return this;
        }

        // A missing session id falls back to the current time in milliseconds
        public final Builder sessionId(String sessionId) {
            // Unlike the other builder methods, this one accepts null, and both null and "" are
            // replaced. For example, a call made when the clock reads 12345 ms stores "12345". Two
            // empty calls within the same millisecond yield the same id.
            if (sessionId == null || sessionId.length() == 0) {
                sessionId = String.valueOf(System.currentTimeMillis());
            }

            this.sessionId = sessionId;
            return this;
        }

        public final Builder saveFileName(String saveFileName) {
            Intrinsics.checkParameterIsNotNull(saveFileName, "saveFileName");
            this.saveFileName = saveFileName;
            return this;
        }

        public final Builder authorization(String authorization) {
            Intrinsics.checkParameterIsNotNull(authorization, "authorization");
            this.authorization = authorization;
            return this;
        }

        /**
         * Returns a new, independent instance on every call, so the builder can be used again to
         * build more objects with the same or changed values.
         */
        public final AsrDynamicParam build() {
            return new AsrDynamicParam(this);
        }
    }
}
