/*
 * Declares six operations, toGG through toPause, each taking one TransResource and returning
 * nothing.
 */
package cn.syvatec.landsale.admin.service;

import cn.syvatec.landsale.model.TransResource;

public interface ResourceOperationService {
	
	void toGG(TransResource transResource);
	void toGP(TransResource transResource);
	void toGPOneHour(TransResource transResource);
	void toXS(TransResource transResource);
	void toOver(TransResource transResource);
	void toPause(TransResource transResource);
	
}
