/*
 * Stand-in for the maker's egovplat platform library, which cannot be had here:
 * the "sort-uuid" id generator. Ids are 32 hex characters that sort in the order of creation
 * (time in ms, then a counter); an id already set on the entity is kept.
 */
package cn.syvatec.egovplat.core.support.hibernate;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

public class UUIDHexGenerator implements IdentifierGenerator {

    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final long NODE = new SecureRandom().nextLong() & 0xffffffffffffL;

    @Override
    public Serializable generate(SharedSessionContractImplementor session, Object object) {
        Serializable id = session.getEntityPersister(null, object).getIdentifier(object, session);
        if (id != null && !id.toString().isEmpty()) {
            return id;
        }
        return String.format("%012x%08x%012x", System.currentTimeMillis(), COUNTER.incrementAndGet(), NODE);
    }
}
