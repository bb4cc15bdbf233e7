/*
 * Maps a reply into a tree: the response holds a list of Classification nodes, and each node nests
 * more nodes of the same type in classificationRowArray. The type therefore allows any depth,
 * though the shop uses two levels. Each list stays null until its setter runs, because nothing
 * here builds an empty one.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * The goods classifications of a shop, two levels deep.
 */
public class ClassificationResponse extends ApiResponse {

    private List<Classification> classificationArray;

    /**
     * Returns the stored list itself, so a caller's edits change this response.
     */
    public List<Classification> getClassificationArray() {
        return classificationArray;
    }

    public void setClassificationArray(List<Classification> classificationArray) {
        this.classificationArray = classificationArray;
    }

    /**
     * A classification with its sub-classifications in classificationRowArray.
     */
    public static class Classification {

        private String classificationId;
        private String classificationName;
        /**
         * A leaf is a node whose list is null or empty, so a walk over the tree needs both checks
         * before it recurses.
         */
        private List<Classification> classificationRowArray;

        public String getClassificationId() {
            return classificationId;
        }

        public void setClassificationId(String classificationId) {
            this.classificationId = classificationId;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        public List<Classification> getClassificationRowArray() {
            return classificationRowArray;
        }

        public void setClassificationRowArray(List<Classification> classificationRowArray) {
            this.classificationRowArray = classificationRowArray;
        }
    }
}
