/*
 * Holds one LDC constant as a tree node; accept sends the constant to a MethodVisitor and then its
 * annotations, and clone builds a new node around the same constant object.
 */
package aries.org.objectweb.asm.tree;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.Map;

/**
 * A node that represents an LDC instruction.
 */
public class LdcInsnNode extends AbstractInsnNode {

	public Object cst;

	public LdcInsnNode(final Object cst) {
		super(Opcodes.LDC);
		this.cst = cst;
	}

	@Override
	public int getType() {
		return LDC_INSN;
	}

	@Override
	public void accept(final MethodVisitor methodVisitor) {
		methodVisitor.visitLdcInsn(cst);
		acceptAnnotations(methodVisitor);
	}

	@Override
	public AbstractInsnNode clone(final Map<LabelNode, LabelNode> clonedLabels) {
		// LDC has no label operands, so the label map is not consulted; the constant reference is
		// shared with the copy.
		return new LdcInsnNode(cst).cloneAnnotations(this);
	}
}
