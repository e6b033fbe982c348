/*
 * Stand-in for the maker's egovplat platform library, which cannot be had here:
 * the base of the Hibernate services, working on the current session of the injected SessionFactory.
 */
package cn.syvatec.egovplat.core.support.hibernate;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.internal.CriteriaImpl;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class HibernateRepo<T, ID extends Serializable> {

    @Autowired
    protected SessionFactory sessionFactory;

    @SuppressWarnings("unchecked")
    private final Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    protected Session getSession() {
        return sessionFactory.getCurrentSession();
    }

    public Serializable save(T entity) {
        return getSession().save(entity);
    }

    public T get(ID id) {
        return id == null ? null : getSession().get(entityClass, id);
    }

    public void del(ID id) {
        T entity = get(id);
        if (entity != null) {
            getSession().delete(entity);
        }
    }

    public T saveOrUpdate(T entity) {
        getSession().saveOrUpdate(entity);
        return entity;
    }

    public Query hql(String hql) {
        return getSession().createQuery(hql);
    }

    public Criteria criteria(List<Criterion> criterions) {
        Criteria criteria = getSession().createCriteria(entityClass);
        for (Criterion criterion : criterions) {
            criteria.add(criterion);
        }
        return criteria;
    }

    /**
     * 按属性相等查询：参数为属性名、值交替，值为 null 的条件不参与
     */
    protected List<T> listEq(Object... namesAndValues) {
        List<Criterion> criterions = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                criterions.add(Restrictions.eq((String) namesAndValues[i], namesAndValues[i + 1]));
            }
        }
        return list(criteria(criterions));
    }

    @SuppressWarnings("unchecked")
    public List<T> list(Criteria criteria) {
        return criteria.list();
    }

    /**
     * 分页查询：先去掉排序统计总数，再按原排序取出一页
     */
    @SuppressWarnings("unchecked")
    public Page<T> find(Criteria criteria, Pageable pageable) {
        List<CriteriaImpl.OrderEntry> orders = new ArrayList<>();
        for (Iterator<CriteriaImpl.OrderEntry> it = ((CriteriaImpl) criteria).iterateOrderings(); it.hasNext(); ) {
            orders.add(it.next());
            it.remove();
        }
        long total = ((Number) criteria.setProjection(Projections.rowCount()).uniqueResult()).longValue();
        criteria.setProjection(null).setResultTransformer(Criteria.ROOT_ENTITY);
        for (CriteriaImpl.OrderEntry order : orders) {
            criteria.addOrder(order.getOrder());
        }
        criteria.setFirstResult(pageable.getPage() * pageable.getSize()).setMaxResults(pageable.getSize());
        return new Page<T>(criteria.list(), total, pageable);
    }
}
