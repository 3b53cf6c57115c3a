/*
 * Plain holder for a team's id, logo and name, all public.
 */
package com.dallevex.nimo.repository.search.bean;

public class TeamBean {
    public long teamId;
    public String teamLogo;
    public String teamName;
}
