package com.pelmevex.app63481.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * Server data of module item base, parsed by fastjson.
 */
public class ModuleItemBaseData implements Serializable {
}
