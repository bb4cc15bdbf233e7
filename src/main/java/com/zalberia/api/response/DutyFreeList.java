/*
 * Wraps one list of DutyFreeInfo entries for a response; the list is stored and returned by
 * reference, and is null until set.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.DutyFreeInfo;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class DutyFreeList extends ApiResponse {

	private List<DutyFreeInfo> dutyFreeList;

	public List<DutyFreeInfo> getDutyFreeList() {
		return dutyFreeList;
	}

	public void setDutyFreeList(List<DutyFreeInfo> dutyFreeList) {
		this.dutyFreeList = dutyFreeList;
	}
}
