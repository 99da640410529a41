/*
 * Serializable bean describing one data field, as returned in arrays by getDataFields, with a
 * unique name, field name, type, measure flag, cube settings and ranges.
 */
package filenet.vw.server.rpc.carpc;

import java.io.Serializable;

public class ExposeFieldInfo implements Serializable 
{
	private String m_sUniqueName;
	private String m_sFieldName;
	/**
	 * The type is held as a String, while createDataField takes the type as an int.
	 */
	private String m_sType;
	private boolean m_bMeasure;
	private int m_nCubes;
	private int m_nCubeOptions;
	private Object [] ranges;

	public String getUniqueName() {
		return m_sUniqueName;
	}

	public void setUniqueName(String value) {
		m_sUniqueName = value;
	}

	public String getFieldName() {
		return m_sFieldName;
	}

	public void setFieldName(String value) {
		m_sFieldName = value;
	}

	public String getType() {
		return m_sType;
	}

	public void setType(String value) {
		m_sType = value;
	}
	
	public boolean isMeasure() {
		return m_bMeasure;
	}

	public void setMeasure(boolean m_bMeasure) {
		this.m_bMeasure = m_bMeasure;
	}
	
	public int getCubes() {
		return this.m_nCubes;
	}
	
	public void setCubes(int m_nCubes) {
		this.m_nCubes = m_nCubes;
	}
	
	public int getCubeOptions( ) {
		return this.m_nCubeOptions;
	}
	
	public void setCubeOptions(int m_nCubeOptions) {
		this.m_nCubeOptions = m_nCubeOptions;
	}
	
	public Object [] getRanges() {
		// Returns the stored array itself, so changes made by the caller show up in this object.
		return ranges;
	}

	public void setRanges(Object [] m_nCubeRanges) {
		this.ranges = m_nCubeRanges;
	}
	
	public String toString() {
		// Only the unique name, field name and type appear here; the measure flag, cubes and
		// ranges are left out.
		return "Unique Name :" + m_sUniqueName + " FieldName :" + m_sFieldName + " Type :" + m_sType;
	}
}
