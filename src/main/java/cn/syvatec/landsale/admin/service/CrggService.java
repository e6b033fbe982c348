/*
 * Declares TransCrgg operations: keyword search with paging, lookup by id, loading records for
 * given ids through an API, and an HTTP post helper returning a dom4j Document. Every method may
 * throw Exception.
 */
package cn.syvatec.landsale.admin.service;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransCrgg;

import java.util.Collection;

import org.dom4j.Document;

public interface CrggService {
	/**
	 * 获取pageable分页搜索条件list
	 */
	public Page<TransCrgg> findTransCrgg(String keyword, Pageable pageable)throws Exception;
	
	/**
	 * 根据id获取TransCrgg对象
	 */
	public TransCrgg findTransCrgg(String id)throws Exception;
	
	/**
	 * 通过传过来的id获取api接口获得TransCrgg对象
	 */
	public void getTransCrgg(Collection<String> ids)throws Exception;
	
	/**
	 * http请求方法封装
	 */
	public Document postHttpClient(String uri)throws Exception;

}
