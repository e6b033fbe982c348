package cn.syvatec.landsale.service.impl;

import cn.syvatec.landsale.service.TransResourceApplyService;

import org.springframework.stereotype.Service;

/**
 * 竞买申请
 */
@Service
public class TransResourceApplyServiceImpl implements TransResourceApplyService {
}
