/*
 * Wraps a list of Evaluation records in a response. The nested Evaluation type holds a name, an
 * id, a head value, content text and a time, each read and written only through its getter and
 * setter with no checks. The list is null until setEvaluateList is called.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;
import java.util.List;

public class EvaluationList extends ApiResponse{

    private List<Evaluation> evaluateList;

    public List<Evaluation> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<Evaluation> evaluateList) {
        this.evaluateList = evaluateList;
    }

    /**
     * A separate type from the EvaluateInfo entity that CommodityInfo uses.
     */
    public static class Evaluation {
        private String evaluateName;

        private String evaluateId;

        private String evaluateHead;

        private String evaluateContext;

        /**
         * A primitive long, so an unset time reads as 0. This class does not fix its unit.
         */
        private long evaluateTime;

        public String getEvaluateName() {
            return evaluateName;
        }

        public void setEvaluateName(String evaluateName) {
            this.evaluateName = evaluateName;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public String getEvaluateHead() {
            return evaluateHead;
        }

        public void setEvaluateHead(String evaluateHead) {
            this.evaluateHead = evaluateHead;
        }

        public String getEvaluateContext() {
            return evaluateContext;
        }

        public void setEvaluateContext(String evaluateContext) {
            this.evaluateContext = evaluateContext;
        }

        public long getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(long evaluateTime) {
            this.evaluateTime = evaluateTime;
        }
    }
}
