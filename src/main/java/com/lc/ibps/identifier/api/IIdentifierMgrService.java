/*
 * Declares the write-side REST contract for identity definitions under /identity: save and test
 * are both POST calls taking a required JSON body that is bean-validated before the handler runs.
 */
package com.lc.ibps.identifier.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping(value = "/identity")
public interface IIdentifierMgrService {
	
	@RequestMapping(value = "save", method = RequestMethod.POST)
	APIResult<Void> save(@RequestBody(required=true) @Valid IdentityPo identityPo);
	
	/**
	 * test takes the same validated body as save but returns a String result instead of Void.
	 */
	@RequestMapping(value = "test", method = RequestMethod.POST)
	APIResult<String> test(@RequestBody(required=true) @Valid IdentityPo identityPo);
}
